package com.zenviren.service.impl

import com.zenviren.entity.UserChatRoomRead
import com.zenviren.mapper.UserChatRoomReadMapper
import com.zenviren.service.UserChatRoomReadService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class UserChatRoomReadServiceImpl @Autowired constructor(mapper: UserChatRoomReadMapper) : BaseServiceImpl<UserChatRoomRead>(mapper), UserChatRoomReadService {


    override fun markUnread(roomId: Long, userId: List<Long>) {
        for (uid in userId) {
            try {
                val r = UserChatRoomRead(roomId, uid)
                val read = selectOne(r)
                if (read == null) {
                    r.unreadSum = 1
                    insert(r)
                } else {
                    val upt = UserChatRoomRead()
                    upt.unreadSum = read.unreadSum!!.plus(1)
                    upt.id = read.id
                    updateByPrimaryKeySelective(upt)
                }
            } catch (e: Exception) {
                log.debug(e.message, "标记未读失败-插入数据库")
            }
        }
    }


}
