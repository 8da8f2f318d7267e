/*
 * UserPush service that adds a CID lookup by uid, service[id] access through operator get, and
 * cleanExt.
 */
package com.zenviren.service

import com.zenviren.entity.UserPush
import com.zenviren.mapper.UserPushMapper

interface UserPushService : UserPushMapper {

    fun getCID(uid: Long): String

    operator fun get(id:Long): UserPush

    fun cleanExt(po: UserPush)
}
