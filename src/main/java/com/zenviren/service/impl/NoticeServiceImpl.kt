/*
 * Handles notices (广播). It loads notices by id, throwing when one is missing, attaches publishers,
 * and counts a user's notices. On insert it resets the counters and derives the type. It also
 * sends a video-share system message to the members of a chat room. Lookups go through the base
 * service or the mapper's `selectInfo`, and user data comes from `UserService`.
 */
package com.zenviren.service.impl

import com.zenviren.entity.Notice
import com.zenviren.entity.User
import com.zenviren.entity.UserSystemMsg
import com.zenviren.entity.enums.NoticeType
import com.zenviren.entity.enums.PushSource
import com.zenviren.mapper.NoticeMapper
import com.zenviren.service.NoticeService
import com.zenviren.service.UserChatRoomService
import com.zenviren.service.UserChatRoomStaffService
import com.zenviren.service.UserService
import com.zenviren.service.UserSystemMsgService
import com.selderen.core.json.FailException
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.selderen.utils.blank
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import tk.mybatis.mapper.entity.Example

@Service
open class NoticeServiceImpl @Autowired constructor(m: NoticeMapper) : BaseServiceImpl<Notice>(m), NoticeService {
    @Autowired lateinit var userSystemMsgService: UserSystemMsgService
    @Autowired lateinit var userChatRoomService: UserChatRoomService
    @Autowired lateinit var userChatRoomStaffService: UserChatRoomStaffService
    @Autowired lateinit var userSer: UserService

    var m: NoticeMapper = m

    /**
     * `selectId` throws `FailException` when the notice is missing. The message takes the notice
     * title and names the sharer's nickname and the room, and it is pushed with source VIDEO_SHARE
     * and the notice id.
     */
    override fun pushShareVideo(roomId: Long, id: Long, pushUID: Long) {
        val notice = selectId(id)
        val systemMsg = UserSystemMsg()
        systemMsg.title = notice.title
        val room = userChatRoomService.selectByPrimaryKey(roomId)
        systemMsg.content = "[" + userSer.selectByPrimaryKey(pushUID).nickname + "]在群[" + room.name + "]分享了一个视频"
        val ids = userChatRoomStaffService.allUserId(roomId)
        // Removes one entry equal to the sharer's id, so the sharer is not among the recipients.
        ids.remove(pushUID)
        userSystemMsgService.insertByPushUsers(ids, systemMsg, PushSource.VIDEO_SHARE, id)
    }

    /**
     * Orders by `sort` ascending, then by `uptDatetime` newest first among notices with equal
     * `sort`.
     */
    override fun sort(): Example {
        val example: Example = getExample()
        example.orderBy("sort")
        example.orderBy("uptDatetime").desc()

        return example
    }

    override fun selectId(id: Long): Notice {
        val result = selectByPrimaryKey(id)
        if(result != null) {
            return result
        } else {
            throw FailException("广播不存在")
        }
    }

    override fun selectInfo(id: List<Long>): List<Notice> {
        return this.m.selectInfo(id)
    }

    /**
     * Users get their extra info from `fullUserInfo` before they are linked. A notice whose
     * publisher is not found keeps `user` unset.
     */
    override fun settUserInfo(list: List<Notice>) {
        val id: MutableList<Long?> = list.map { it.publishUserId }.toMutableList()
        val us: List<User> = this.userSer.selectsByIds(id)
        this.userSer.fullUserInfo(us)
        list.forEach { notice ->
            for (user in us) {
                if(notice.publishUserId == user.id) {
                    notice.user = user
                    break
                }
            }
        }
    }

    /**
     * Counts by loading every notice with this publisher id and taking the list size; no rows
     * gives 0.
     */
    override fun noticeNumber(userId: Long?): Int {
        val notice = Notice()
        notice.publishUserId = userId
        val select = select(notice)
        if(select.isEmpty()) {
            return 0
        } else {
            return select.size
        }
    }

    /**
     * A null record throws before any write.
     */
    override fun insert(record: Notice?): Int {
        if(record == null) {
            throw NullPointerException()
        } else {
            insetInit(record)
            return super.insert(record)
        }
    }

    override fun insertSelective(record: Notice?): Int {
        if(record == null) {
            throw NullPointerException()
        } else {
            insetInit(record)
            return super.insertSelective(record)
        }
    }

    /**
     * Every insert resets `shareSum` and `playVolume` to 0, overriding any values passed in. An
     * explicit type is kept. Otherwise a blank `videoSrc` gives IMG and a non-blank one gives
     * VIDEO.
     */
    fun insetInit(po : Notice) {
        po.shareSum = 0
        po.playVolume = 0
        if(po.type != null) return
        if(po.videoSrc.blank) {
            po.type = NoticeType.IMG
        } else {
            po.type = NoticeType.VIDEO
        }
    }

}
