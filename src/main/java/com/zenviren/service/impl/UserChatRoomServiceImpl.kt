package com.zenviren.service.impl

import com.zenviren.entity.UserChatRoom
import com.zenviren.entity.UserSystemMsg
import com.zenviren.entity.enums.PushSource
import com.zenviren.entity.po.RoomSum
import com.zenviren.mapper.UserChatRoomMapper
import com.zenviren.service.GlobalClassifyService
import com.zenviren.service.PushService
import com.zenviren.service.UserChatRoomService
import com.zenviren.service.UserChatRoomStaffService
import com.zenviren.service.UserService
import com.zenviren.service.UserSystemMsgService
import com.zenviren.service.VideoService
import com.selderen.core.json.FailException
import com.selderen.core.json.ParameterException
import com.selderen.module.common.bottom.service.RegionCityService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class UserChatRoomServiceImpl @Autowired constructor(val m: UserChatRoomMapper) : BaseServiceImpl<UserChatRoom>(m), UserChatRoomService {

    @Autowired
    private var userService: UserService? = null
    @Autowired
    private var videoService: VideoService? = null
    @Autowired
    private var userChatRoomStaffService: UserChatRoomStaffService? = null
    @Autowired
    private var regionCityService: RegionCityService? = null
    @Autowired
    private var globalClassifyService: GlobalClassifyService? = null
    @Autowired
    private var userSystemMsgService: UserSystemMsgService? = null

    @Autowired
    lateinit var pushService: PushService

    override fun userChatRoomNumber(userId: Long?): Int {
        val liveCourse: UserChatRoom = UserChatRoom()
        liveCourse.userId = userId
        val select = select(liveCourse)
        if (select.isEmpty()) {
            return 0
        }
        return select.size
    }

    override fun fillUserChatRoom(userChatRooms: List<UserChatRoom>): List<UserChatRoom> {
        val ids: MutableList<Long?> = ArrayList<Long?>()
        for (u in userChatRooms) {
            ids.add(u.userId)
        }
        val us = userService!!.selectsByIds(ids)
        for (u in userChatRooms) {
            for (o in us) {
                if (o.id == u.userId) {
                    u.user = o
                    break
                }
            }
            val example = userChatRoomStaffService!!.getExample()
            example.createCriteria().andCondition("room_id=", u.id)
            var userChatRoomStaffs = userChatRoomStaffService!!.selectByExample(example)
            if (!userChatRoomStaffs.isEmpty()) {
                u.userNumber = userChatRoomStaffs.size
            } else {
                u.userNumber = 0
            }
        }
        return userChatRooms
    }

    override fun fillUserChatRoomList(userChatRooms: List<UserChatRoom>): List<UserChatRoom> {
        val ids: MutableList<Long?> = ArrayList<Long?>()
        for (u in userChatRooms) {
            ids.add(u.userId)
        }
        val us = userService!!.selectsByIds(ids)
        var regionCities = regionCityService!!.selectAll()
        var globalClassifies = globalClassifyService!!.selectAll()
        for (u in userChatRooms) {
            for (o in us) {
                if (o.id == u.userId) {
                    u.user = o
                    break
                }
            }
            val example = userChatRoomStaffService!!.getExample()
            example.createCriteria().andCondition("room_id=", u.id)
            var userChatRoomStaffs = userChatRoomStaffService!!.selectByExample(example)
            if (!userChatRoomStaffs.isEmpty()) {
                u.userNumber = userChatRoomStaffs.size
            } else {
                u.userNumber = 0
            }
            if (!regionCities.isEmpty()) {
                for (r in regionCities) {
                    if (r.code == u.cityId) {
                        u.cityName = r.name
                        break
                    }
                }
            }
            if (!globalClassifies.isEmpty()) {
                for (r in globalClassifies) {
                    if (r.id == u.classifyId) {
                        u.classifyName = r.name
                        break
                    }
                }
            }
        }
        return userChatRooms
    }

    override fun findById(id: Long?): UserChatRoom {
        var room = selectByPrimaryKey(id)
        if (room != null) {
            return room
        }
        throw FailException("群已不存在")
    }

    override fun booleanChatRoom(userChatRooms: List<UserChatRoom>): List<UserChatRoom> {
        val select = selectJoin(userId)
        if (select.isEmpty()) {
            return userChatRooms
        }
        for (u in userChatRooms) {
            for (o in select) {
                if (o.id == u.id) {
                    u.joinRoom = true
                    break
                }
            }
        }
        return userChatRooms
    }

    override fun pushShareVideo(roomId: Long?, videoId: Long?, pushUserId: Long?) {
        var video = videoService!!.selectId(videoId!!)
        var room = findById(roomId)
        var ids = userChatRoomStaffService!!.allUserId(roomId)
        ids.remove(pushUserId)
        var systemMsg = UserSystemMsg()
        systemMsg.title = video.title
        systemMsg.content = "[" + userService!!.selectByPrimaryKey(pushUserId).nickname + "]在群[" + room.name + "]分享了一个视频"
        userSystemMsgService!!.insertByPushUsers(ids, systemMsg, PushSource.VIDEO_SHARE, videoId)
    }

    override fun pushShareVideo(roomId: Long?, videoId: Long?) {
        pushShareVideo(roomId, videoId, userId)
    }

    override fun selectJoin(uId: Long?): MutableList<UserChatRoom> {
        return m.selectJoin(uId)
    }

    override fun selectRoomSum(ids: List<Long>): MutableMap<Long, Int> {
        var roomSums = selectRoomSumList(ids.toMutableList())
        val map = HashMap<Long, Int>()
        for (room in roomSums) {
            map.put(room.id, room.sum)
        }
        return map
    }

    override fun selectRoomSumList(ids: MutableList<Long>): MutableList<RoomSum> {
        return m.selectRoomSumList(ids)
    }

    override fun distanceSort(po: UserChatRoom): MutableList<UserChatRoom> {
        if (po.latitude == null) {
            throw ParameterException("请传入经度")
        }
        if (po.longitude == null) {
            throw ParameterException("请传入伟度")
        }
        return m.distanceSort(po)
    }

}
