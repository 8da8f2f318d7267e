package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import java.util.Date
import javax.persistence.Transient

/** 活动 (ActivityJavaMapper 的自定义 SQL 用) */
data class ActivityJava(var title: String? = null,
                        var status: Int? = null,
                        var imgUrl: String? = null,
                        var startDate: Date? = null,
                        var endDate: Date? = null) : Base() {
    /** 活动详细内容 (非列, 由 createActivityDetail/updateActivityDetail 存入详情表) */
    @Transient
    var content: String? = null
}
