/*
 * Spring service for UserSystemMsgRead records with no members of its own; all behavior comes from
 * BaseServiceImpl, built with the injected UserSystemMsgReadMapper.
 */
package com.zenviren.service.impl

import com.zenviren.entity.UserSystemMsgRead
import com.zenviren.mapper.UserSystemMsgReadMapper
import com.zenviren.service.UserSystemMsgReadService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class UserSystemMsgReadServiceImpl
@Autowired constructor(mapper: UserSystemMsgReadMapper)
: BaseServiceImpl<UserSystemMsgRead>(mapper), UserSystemMsgReadService
