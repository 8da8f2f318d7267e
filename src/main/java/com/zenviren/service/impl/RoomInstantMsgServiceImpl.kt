/*
 * Spring service for RoomInstantMsg records; BaseServiceImpl supplies every operation through the
 * injected mapper, and this class adds no methods.
 */
package com.zenviren.service.impl

import com.zenviren.entity.RoomInstantMsg
import com.zenviren.mapper.RoomInstantMsgMapper
import com.zenviren.service.RoomInstantMsgService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class RoomInstantMsgServiceImpl @Autowired constructor(mapper: RoomInstantMsgMapper) : BaseServiceImpl<RoomInstantMsg>(mapper), RoomInstantMsgService
