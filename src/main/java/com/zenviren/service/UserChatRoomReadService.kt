package com.zenviren.service

import com.zenviren.mapper.UserChatRoomReadMapper

/**
 * Extends the mapper, so every UserChatRoomReadMapper query can also be called here.
 */
interface UserChatRoomReadService : UserChatRoomReadMapper {
    /**
     * 标记未读状态
     * 先将指定群聊删除相关用户消息，然后创建或更新数据
     * @param userId 用户id
     * @param roomId 群聊id
     */
    fun markUnread(roomId: Long, userId: List<Long>)
}
