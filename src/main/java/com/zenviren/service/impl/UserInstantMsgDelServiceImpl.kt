/*
 * Spring service for UserInstantMsgDel records: the generic operations come from BaseServiceImpl
 * built on the injected mapper, and selectContain passes a user id and an id list straight to that
 * mapper's query.
 */
package com.zenviren.service.impl

import com.zenviren.entity.User
import com.zenviren.entity.UserInstantMsgDel
import com.zenviren.mapper.UserInstantMsgDelMapper
import com.zenviren.service.UserInstantMsgDelService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class UserInstantMsgDelServiceImpl
@Autowired constructor(var m: UserInstantMsgDelMapper)
    : BaseServiceImpl<UserInstantMsgDel>(m), UserInstantMsgDelService {

    override fun selectContain(uId: Long, id: List<Long>): List<User> =
            m.selectContain(uId, id)

}
