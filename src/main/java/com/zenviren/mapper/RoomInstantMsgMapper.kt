/*
 * Declares the RoomInstantMsg mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.RoomInstantMsg
import com.selderen.module.common.mybatis.mapper.Mapper

interface RoomInstantMsgMapper: Mapper<RoomInstantMsg>
