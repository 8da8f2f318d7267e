/*
 * Implements live-course operations on the inherited base service and LiveCourseMapper: it adds
 * classify names and sign-up counts to courses, lists enrolled users, pages a user's courses, and
 * pushes a system message when a course video is shared in a chat room. The other services are
 * filled by field injection after construction, so methods using them depend on Spring having set
 * those fields.
 */
package com.zenviren.service.impl

import com.zenviren.Page.Page
import com.zenviren.entity.LiveCourse
import com.zenviren.entity.LiveCourseEnroll
import com.zenviren.entity.User
import com.zenviren.entity.UserSystemMsg
import com.zenviren.entity.enums.PushSource
import com.zenviren.entity.po.LiveCourseUser
import com.zenviren.mapper.LiveCourseMapper
import com.zenviren.service.GlobalClassifyService
import com.zenviren.service.LiveCourseEnrollService
import com.zenviren.service.LiveCourseService
import com.zenviren.service.UserChatRoomService
import com.zenviren.service.UserChatRoomStaffService
import com.zenviren.service.UserService
import com.zenviren.service.UserSystemMsgService
import com.selderen.core.json.FailException
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class LiveCourseServiceImpl @Autowired constructor(internal var m: LiveCourseMapper) : BaseServiceImpl<LiveCourse>(m), LiveCourseService {

    /**
     * Nullable and dereferenced with !! below, so a call made before injection fails with a
     * NullPointerException.
     */
    @Autowired
    private var globalClassifyService: GlobalClassifyService? = null

    @Autowired
    private var liveCourseEnrollService: LiveCourseEnrollService? = null

    @Autowired
    lateinit var userSystemMsgService: UserSystemMsgService

    @Autowired
    lateinit var userChatRoomService: UserChatRoomService

    @Autowired
    lateinit var userService: UserService

    @Autowired
    lateinit var userChatRoomStaffService: UserChatRoomStaffService

    /**
     * Throws FailException if the course id is unknown; otherwise the message title is the course
     * name and the pushed reference is the course id.
     */
    override fun pushShareVideo(roomId: Long, id: Long, pushUID: Long) {
        val v = this.selectByPrimaryKey(id)
                ?: throw FailException("课程不存在")
        val systemMsg = UserSystemMsg()
        systemMsg.title = v.name
        val room = userChatRoomService.selectByPrimaryKey(roomId)
        systemMsg.content = "[${userService.selectByPrimaryKey(pushUID).nickname}]在群[${room.name}]分享了一个视频"
        val allUserId = userChatRoomStaffService.allUserId(roomId)
        // Drops the sharer's own id so the share is not pushed back to them.
        allUserId.remove(pushUID)
        userSystemMsgService.insertByPushUsers(
                allUserId,
                systemMsg,
                PushSource.VIDEO_SHARE,
                id
        )
    }

    override fun findLiveList(): MutableList<LiveCourseUser> {
       return m.findLiveList()
    }

    override fun enteredList(userId: Long?): MutableList<LiveCourse> {
        return m.enteredList(userId)
    }

    /**
     * Builds a map keyed by classify id, each value a copy of that row's user list.
     */
    override fun liveListMap(): MutableMap<Long, MutableList<User>> {
        val liveList = findLiveList()
        val result = hashMapOf<Long, MutableList<User>>()
        // Each row destructures as (users, classifyId); both must be non-null, and if a classify id
        // repeats, the last list wins.
        liveList.forEach { (users, classifyId) ->
            result[classifyId!!] = users!!.toMutableList()
        }
        return result
    }

    override fun fillLiveCourseList(liveCourses: List<LiveCourse>): List<LiveCourse> {
        // Loaded once per call and searched linearly for each course; a course with no matching
        // classify keeps its current classifyName.
        val globalClassifies = globalClassifyService!!.selectAll()
        liveCourses.forEach { u ->
            if(globalClassifies.isNotEmpty()){
                val r = globalClassifies.firstOrNull{ it -> it.id == u.classifyId }
                if(r != null) {
                    u.classifyName = r.name
                }
            }

            val liveCourseEnroll = LiveCourseEnroll()
            liveCourseEnroll.liveCourseId = u.id
            val select = liveCourseEnrollService!!.select(liveCourseEnroll)
            // Counts enrollment rows for the course, e.g. three rows give signUpNumber 3; with
            // none the field is left as it was, not set to zero.
            if(select.isNotEmpty()){
                u.signUpNumber = select.size
            }
        }
        return liveCourses
    }

    /**
     * Returns the ids of enrolled users without the course's own userId; throws FailException for
     * an unknown course.
     */
    override fun allSignUp(id: Long?): List<Long> {
        val v = this.selectByPrimaryKey(id)
                ?: throw FailException("课程不存在")
        val userId = v.userId
        val mutableList = mutableListOf<Long>()
        val enroll = LiveCourseEnroll()
        enroll.liveCourseId = id
        val list = liveCourseEnrollService!!.select(enroll)
        list.forEach {
            mutableList.add(it.userId)
        }
        // Removes only the first matching entry, so enrollments [5, 7, 5] with owner 5 give [7,
        // 5].
        mutableList.remove(userId)
        return mutableList
    }

    /**
     * Takes a ready row offset; the overload below computes it from a page number.
     */
    override fun getCourseByUserId(startPos: Int?, pageSize: Int?, userId: Long?): List<LiveCourse> {
        return m.getCourseByUserId(startPos, pageSize, userId)
    }

    /**
     * Counts the user's courses first so Page can derive the start offset from that total, pageNow
     * and pageSize; the offset and pageSize then bound the mapper query.
     */
    override fun getCourseByUserId(userId: Long, pageNow: Int, pageSize: Int): MutableList<LiveCourse> {
        val countCourseByUserId = m.countCourseByUserId(userId)
        val page = Page(countCourseByUserId, pageNow, pageSize)
        return m.getCourseByUserId(page.getStartPos(), pageSize, userId)
    }


    override fun countCourseByUserId(userId: Long?): Int {
        return m.countCourseByUserId(userId)
    }

    /**
     * Same mapper count as countCourseByUserId, but for a non-null user id.
     */
    override fun countCourse(userId: Long): Int {
        return m.countCourseByUserId(userId)
    }


}
