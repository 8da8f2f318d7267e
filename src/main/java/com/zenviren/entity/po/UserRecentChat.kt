package com.zenviren.entity.po

import com.selderen.module.common.bottom.entity.Base

/**
 * 最近的用户聊天
 */
data class UserRecentChat(var userId: Long? = null,
                           var chatId: Long? = null) : Base()
