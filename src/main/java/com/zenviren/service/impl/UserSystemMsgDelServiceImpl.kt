/*
 * Spring service for UserSystemMsgDel records with no members of its own; BaseServiceImpl supplies
 * all operations through the injected mapper, which is also kept as property m.
 */
package com.zenviren.service.impl

import com.zenviren.entity.UserSystemMsgDel
import com.zenviren.mapper.UserSystemMsgDelMapper
import com.zenviren.service.UserSystemMsgDelService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
class UserSystemMsgDelServiceImpl
@Autowired constructor(var m: UserSystemMsgDelMapper)
    : BaseServiceImpl<UserSystemMsgDel>(m), UserSystemMsgDelService
