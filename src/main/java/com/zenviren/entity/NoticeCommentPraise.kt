package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 广播评论点赞 */
data class NoticeCommentPraise(var commentId: Long? = null,
                               var userId: Long? = null) : Base()
