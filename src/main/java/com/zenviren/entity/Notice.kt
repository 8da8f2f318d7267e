package com.zenviren.entity

import com.zenviren.entity.enums.NoticeType
import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 广播 (公告) */
data class Notice(var title: String? = null,
                  var publishUserId: Long? = null,
                  var type: NoticeType? = null,
                  var videoSrc: String? = null,
                  var shareSum: Int? = null,
                  var playVolume: Int? = null,
                  var sort: Int? = null) : Base() {
    /** 发布者 (非列) */
    @Transient
    var user: User? = null
}
