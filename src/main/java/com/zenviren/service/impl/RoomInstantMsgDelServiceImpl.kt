/*
 * Spring service for RoomInstantMsgDel records: generic CRUD comes from BaseServiceImpl, and
 * selectContain passes the user id unchanged to the mapper's query of the same name and returns
 * its RoomLately rows.
 */
package com.zenviren.service.impl

import com.zenviren.entity.RoomInstantMsgDel
import com.zenviren.entity.po.RoomLately
import com.zenviren.mapper.RoomInstantMsgDelMapper
import com.zenviren.service.RoomInstantMsgDelService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class RoomInstantMsgDelServiceImpl @Autowired constructor(mapper: RoomInstantMsgDelMapper) : BaseServiceImpl<RoomInstantMsgDel>(mapper), RoomInstantMsgDelService{
    var m = mapper

    override fun selectContain(uid: Long): List<RoomLately> = m.selectContain(uid)
}
