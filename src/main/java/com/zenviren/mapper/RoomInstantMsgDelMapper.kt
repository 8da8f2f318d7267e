/*
 * RoomInstantMsgDel mapper with one extra query, selectContain, which returns RoomLately rows for
 * a single uid.
 */
package com.zenviren.mapper

import com.zenviren.entity.RoomInstantMsgDel
import com.zenviren.entity.po.RoomLately
import com.selderen.module.common.mybatis.mapper.Mapper

interface RoomInstantMsgDelMapper: Mapper<RoomInstantMsgDel> {
    fun selectContain(uid: Long): List<RoomLately>
}
