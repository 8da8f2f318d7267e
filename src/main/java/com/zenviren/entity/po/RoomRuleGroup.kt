package com.zenviren.entity.po

import com.zenviren.entity.UserChatRoomStaff
import com.zenviren.entity.enums.RoomLevel

/**
 * 房间成员分组需要的bean
 *
 */
data class RoomRuleGroup(val rule: RoomLevel, val users: List<UserChatRoomStaff>)
