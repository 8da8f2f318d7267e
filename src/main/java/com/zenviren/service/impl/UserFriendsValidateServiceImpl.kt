package com.zenviren.service.impl

import com.zenviren.entity.UserFriendsValidate
import com.zenviren.mapper.UserFriendsValidateMapper
import com.zenviren.service.UserFriendsValidateService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import org.springframework.transaction.annotation.Transactional

@Service
open class UserFriendsValidateServiceImpl @Autowired constructor(mapper: UserFriendsValidateMapper) : BaseServiceImpl<UserFriendsValidate>(mapper), UserFriendsValidateService {
    @Transactional
    override fun updateTwoWayStatus(po: UserFriendsValidate) {
        val validateStatus = po.status
        po.status = null
        val status = UserFriendsValidate()
        status.status = validateStatus
        update(status, po)

        // swap both users so the reverse record gets the same status
        val userId = po.userId
        po.userId = po.targetUserId
        po.targetUserId = userId
        update(status, po)
    }
}
