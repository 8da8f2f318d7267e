/*
 * Declares the UserSystemMsgRead mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserSystemMsgRead
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserSystemMsgReadMapper : Mapper<UserSystemMsgRead>
