/*
 * Contract for delivering Push payloads to one token, one user, a list of users or all users.
 */
package com.zenviren.service

import com.zenviren.entity.Push
import org.springframework.scheduling.annotation.Async

interface PushService {

    @Async
    fun <TR> push(uid: String, token: String?, sh: Push<TR>)

    @Async
    fun <TR> push(push: Push<TR>)

    @Async
    fun <TR> pushUsers(uid: List<Long>, sh: Push<TR>)

    @Async
    fun <TR> pushUser(uid: Long, sh: Push<TR>)

    @Async
    fun <TR> pushUserAll(sh: Push<TR>)
}
