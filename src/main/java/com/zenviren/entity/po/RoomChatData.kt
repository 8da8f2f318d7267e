package com.zenviren.entity.po

import com.zenviren.entity.User
import com.zenviren.entity.UserChatRoom
import com.taobao.api.domain.TribeInfo

/**
 * 房间聊天数据SingleBean
 *
 */
data class RoomChatData(val users: List<User>,
                        val uid: Long,
                        val appKey: String,
                        val credential: String,
                        val room: UserChatRoom,
                        val tribe: TribeInfo)
