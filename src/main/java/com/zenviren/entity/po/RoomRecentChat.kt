package com.zenviren.entity.po

import com.selderen.module.common.bottom.entity.Base

/**
 * 最近的房间聊天
 */
data class RoomRecentChat(var userId: Long? = null,
                           var roomId: Long? = null) : Base()
