/*
 * Comment on a video with moderation status, optional parentId for replies and a stored like count
 * that VideoCommentService.updatePraiseSum moves by +1 or -1.
 */
package com.zenviren.entity

import com.zenviren.entity.enums.CommentStatus
import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 视频评论 */
data class VideoComment(var content: String? = null,
                        var status: CommentStatus? = null,
                        var userId: Long? = null,
                        var videoId: Long? = null,
                        var parentId: Long? = null,
                        var praiseSum: Int? = null) : Base() {
    /** 以下非列: 评论用户、当前用户是否点赞、父评论 */
    @Transient
    var user: User? = null
    @Transient
    var isno: Boolean? = null
    /**
     * The replied-to comment, which VideoCommentService.fillUser sets together with user and isno.
     */
    @Transient
    var parent: VideoComment? = null
}
