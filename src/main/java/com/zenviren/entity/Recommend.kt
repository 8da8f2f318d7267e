/*
 * Recommendation row pointing at relationId; type tells which of video, liveCourses or
 * activityJava that id belongs to.
 */
package com.zenviren.entity

import com.zenviren.entity.enums.VideoType
import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 推荐记录: type 决定 relationId 指向视频、课程或活动 */
data class Recommend(var type: VideoType? = null,
                     var relationId: Long? = null) : Base() {
    /** 以下非列: 按 type 填入的关联对象 */
    @Transient
    var video: Video? = null
    @Transient
    var liveCourses: LiveCourses? = null
    @Transient
    var activityJava: ActivityJava? = null
}
