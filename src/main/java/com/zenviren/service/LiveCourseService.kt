/*
 * LiveCourse service contract over LiveCourseMapper. It adds filling of course lists, a signup id
 * lookup, paging and counting of a user's courses, and sharing a video into a live room.
 */
package com.zenviren.service

import com.zenviren.entity.LiveCourse
import com.zenviren.entity.User
import com.zenviren.mapper.LiveCourseMapper

interface LiveCourseService : LiveCourseMapper {

    fun liveListMap(): Map<Long, List<User>>

    /**
     * 填充 listVideo
     */
    fun fillLiveCourseList(liveCourses: List<LiveCourse>): List<LiveCourse>

    /**
     * 移除所有已报名直播
     */
    fun allSignUp(id: Long?): List<Long>

    /**
     * 分享视频至直播聊天里面
     */
    fun pushShareVideo(roomId: Long, id: Long, pushUID: Long = userId)

    /**
     * Returns one page of the given user's courses, where pageNow and pageSize choose the slice.
     */
    fun getCourseByUserId(userId: Long, pageNow: Int, pageSize: Int): List<LiveCourse>

    fun countCourse(userId: Long): Int

}
