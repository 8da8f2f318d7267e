package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 群聊消息 (userId 为发送者) */
data class RoomInstantMsg(var roomId: Long? = null,
                          var userId: Long? = null,
                          var content: String? = null) : Base()
