/*
 * Issues random login tokens kept in Redis and resolves them back to user ids;
 * BaseServiceImpl.getUserId reads them on each request.
 */
package com.selderen.module.common.service

import com.selderen.module.common.domain.UserLogin
import org.springframework.beans.factory.annotation.Value
import org.springframework.data.redis.core.StringRedisTemplate
import org.springframework.stereotype.Service
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 登录 token: 保存在 Redis (token:<token> -> 用户 id), 按来源设有效期
 */
@Service
class UserTokenService(private val redis: StringRedisTemplate) {
    @Value("\${token.expire.days:30}")
    var expireDays: Long = 30

    fun addToken(login: UserLogin): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        // Every token lives expireDays days, whatever login.source is.
        redis.opsForValue().set("token:$token", login.uid, expireDays, TimeUnit.DAYS)
        return token
    }

    /**
     * Blank tokens skip Redis; the stored uid must be a decimal number, since toLong throws on
     * anything else.
     */
    fun getUserId(token: String?): Long? =
        if (token.isNullOrBlank()) null else redis.opsForValue().get("token:$token")?.toLong()
}
