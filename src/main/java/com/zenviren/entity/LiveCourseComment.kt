/*
 * Comment on a live course, threaded through parentId, with moderation status and a stored like
 * counter in praiseSum.
 */
package com.zenviren.entity

import com.zenviren.entity.enums.CommentStatus
import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 直播课程评论 (parentId 为空即一级评论) */
data class LiveCourseComment(var content: String? = null,
                             var status: CommentStatus? = null,
                             var userId: Long? = null,
                             var liveCourseId: Long? = null,
                             var parentId: Long? = null,
                             var praiseSum: Int? = null) : Base() {
    /** 以下非列: 评论用户、当前用户是否点赞、回复列表 */
    @Transient
    var user: User? = null
    @Transient
    var isno: Boolean? = null
    /**
     * Replies hang below the comment as a list, whereas VideoComment and NoticeComment point
     * upward to one parent.
     */
    @Transient
    var child: List<LiveCourseComment>? = null
}
