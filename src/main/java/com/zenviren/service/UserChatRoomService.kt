/*
 * Chat-room service over UserChatRoomMapper. It sums rooms by id, counts a user's rooms, and loads
 * a room by id. It also fills room lists with users, lists or a joined flag, and shares videos
 * into a room, with or without a pushing user id.
 */
package com.zenviren.service

import com.zenviren.entity.UserChatRoom
import com.zenviren.mapper.UserChatRoomMapper

interface UserChatRoomService : UserChatRoomMapper{

    /**
     * Returns a mutable map from room id to an Int for each of the given room ids.
     */
    fun selectRoomSum(ids: List<Long>): MutableMap<Long, Int>

    fun userChatRoomNumber(userId:Long?): Int

    /**
     * 列表获取用户对象
     */
    fun fillUserChatRoom(userChatRooms: List<UserChatRoom>): List<UserChatRoom>

    /**
     * @param userChatRooms 群聊集合
     */
    fun fillUserChatRoomList(userChatRooms: List<UserChatRoom>): List<UserChatRoom>

    fun findById(id:Long?):UserChatRoom
    /**
     * 列表获取 是否已加入群聊
     * @param userChatRooms 群聊集合
     */
    fun booleanChatRoom(userChatRooms: List<UserChatRoom>): List<UserChatRoom>

    fun pushShareVideo(roomId: Long?, videoId: Long?, pushUserId: Long?)

    fun pushShareVideo(roomId: Long?, videoId: Long?)
}
