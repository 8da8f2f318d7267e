package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 直播课程评论点赞 */
data class LiveCourseCommentPraise(var commentId: Long? = null,
                                   var userId: Long? = null) : Base()
