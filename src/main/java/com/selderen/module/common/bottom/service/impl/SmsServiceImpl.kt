package com.selderen.module.common.bottom.service.impl

import com.selderen.module.common.config.Config
import org.springframework.data.redis.core.RedisTemplate
import java.io.Serializable

/**
 * 短信服务基类: 具体的网关调用由子类实现
 */
abstract class SmsServiceImpl(redisTemplate: RedisTemplate<Serializable, Serializable>, config: Config) {
    /** 发送短信, 成功返回 true */
    abstract fun sendSms(mobile: String?, content: String?): Boolean
}
