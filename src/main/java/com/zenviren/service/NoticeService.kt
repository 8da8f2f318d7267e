/*
 * Notice service over NoticeMapper. It counts a user's notices, supplies a tk.mybatis Example for
 * ordering, fills user info into lists, loads one notice by id and shares a video.
 */
package com.zenviren.service

import com.zenviren.entity.Notice
import com.zenviren.mapper.NoticeMapper
import tk.mybatis.mapper.entity.Example

interface NoticeService : NoticeMapper {
    /**返回用户相关消息数量*/
    fun noticeNumber(userId: Long?): Int

    fun sort():Example

    fun settUserInfo(list: List<Notice>)

    fun selectId(id: Long): Notice

    /**
     * 分享视频至私聊里面
     */
    fun pushShareVideo(roomId: Long, id: Long, pushUID: Long = userId)
}
