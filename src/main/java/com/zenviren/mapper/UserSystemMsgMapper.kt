/*
 * UserSystemMsg mapper that adds userSysMsgUnread, an Int-valued query keyed by one user id.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserSystemMsg
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserSystemMsgMapper :Mapper<UserSystemMsg>{
    fun userSysMsgUnread(userId: Long): Int
}
