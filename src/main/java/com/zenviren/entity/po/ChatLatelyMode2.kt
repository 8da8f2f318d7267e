package com.zenviren.entity.po

/**
 * 用新模式（模式二）输出，这里不包含用户详细信息，只包含uid
 */
data class ChatLatelyMode2(var removeUID: List<Long>, var rooms: List<RoomLately>) {
}
