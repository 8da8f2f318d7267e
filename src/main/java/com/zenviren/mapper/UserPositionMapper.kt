/*
 * Declares the UserPosition mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserPosition
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserPositionMapper : Mapper<UserPosition>
