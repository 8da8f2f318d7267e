package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 视频评论点赞 */
data class VideoCommentPraise(var commentId: Long? = null, var userId: Long? = null) : Base()
