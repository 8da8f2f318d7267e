package com.zenviren.entity.po

import com.zenviren.entity.User

/**
 * 以列表显示最近的聊天记录
 */
data class ChatLately(var users: List<User>, var rooms: List<RoomLately>) {
}
