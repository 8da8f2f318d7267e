package com.zenviren.entity.po

import com.zenviren.entity.RoomInstantMsg
import com.zenviren.entity.UserChatRoom

/**
 * 房间最近消息SingleBean
 *
 */
data class RoomLately(var room: UserChatRoom? = null, var msg: RoomInstantMsg? = null)
