/*
 * Second live-course entity shaped for LiveMapper's own SQL: it names the room by roomTitle, uses
 * an Int classifyId where LiveCourse uses Long, and adds videoUrl and a recommend flag.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 直播课程 (LiveMapper 的自定义 SQL 用; recommend 为推荐标记) */
data class LiveCourses(var userId: Long? = null,
                       var roomTitle: String? = null,
                       var classifyId: Int? = null,
                       var recommend: Boolean? = null,
                       var previewImg: String? = null,
                       var pullUrl: String? = null,
                       var pullRtmpUrl: String? = null,
                       var pushUrl: String? = null,
                       var videoUrl: String? = null) : Base() {
    /** 以下非列: 报名人数、主播昵称 */
    @Transient
    var regiNum: Int? = null
    @Transient
    var userNickName: String? = null
}
