/*
 * Spring service for a user's UserPush binding. get finds the record by userId, and getCID reads
 * its clientId through get, so both throw the same FailException when data is missing.
 */
package com.zenviren.service.impl

import com.zenviren.entity.UserPush
import com.zenviren.mapper.UserPushMapper
import com.zenviren.service.UserPushService
import com.selderen.core.json.FailException
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class UserPushServiceImpl
@Autowired constructor(mapper: UserPushMapper)
    : BaseServiceImpl<UserPush>(mapper), UserPushService {
    // Calls delete with a UserPush built from just po's clientId, then with one built from just
    // its deviceToken; a null field skips its call.
    override fun cleanExt(po: UserPush) {
        po.clientId?.run { delete(UserPush(clientId = this)) }
        po.deviceToken?.run { delete(UserPush(deviceToken = this)) }
    }

    override operator fun get(id: Long): UserPush =
            selectOne(UserPush(userId = id)) ?: throw FailException("请先更新客户端,重新登录")

    override fun getCID(uid: Long): String = get(uid).clientId ?: throw FailException("请先更新客户端,重新登录")
}
