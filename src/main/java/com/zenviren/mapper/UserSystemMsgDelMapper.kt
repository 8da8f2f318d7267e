/*
 * Declares the UserSystemMsgDel mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserSystemMsgDel
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserSystemMsgDelMapper : Mapper<UserSystemMsgDel>
