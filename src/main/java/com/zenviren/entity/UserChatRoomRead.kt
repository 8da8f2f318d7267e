package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 群聊未读数 */
data class UserChatRoomRead(var roomId: Long? = null, var userId: Long? = null, var unreadSum: Int? = null) : Base()
