/*
 * Boots Spring over the com.zenviren and com.selderen packages, scans mappers from two packages,
 * and supplies the configuration, push, IM, async and Redis beans; main starts the context, lists
 * the wired services and shuts down.
 */
package com.zenviren

import com.com.getui.GTConfig
import com.com.getui.GTService
import com.com.getui.GTServiceImpl
import com.taobao.im.ImService
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication
import org.springframework.context.annotation.Bean
import org.springframework.core.task.TaskDecorator
import org.springframework.data.redis.connection.RedisConnectionFactory
import org.springframework.data.redis.core.RedisTemplate
import org.springframework.data.redis.serializer.StringRedisSerializer
import org.springframework.scheduling.annotation.EnableAsync
import org.springframework.stereotype.Service
import org.springframework.web.context.request.RequestContextHolder
import tk.mybatis.spring.annotation.MapperScan
import java.io.Serializable

/**
 * 启动类: 扫描服务与 Mapper, 注册配置、个推、IM 与 Redis 模板
 */
@SpringBootApplication(scanBasePackages = ["com.zenviren", "com.selderen"])
@MapperScan("com.zenviren.mapper", "com.selderen.module.common.bottom.mapper")
@EnableAsync(proxyTargetClass = true)
class Application {
    /**
     * Startup fails if api.host is not set, because the placeholder has no default.
     */
    @Bean("config")
    fun config(@Value("\${api.host}") apiHost: String) = Config().apply { this.apiHost = apiHost }

    /**
     * All four getui properties are required, and they are read once, when the bean is created.
     */
    @Bean
    fun gtService(
        @Value("\${getui.app-id}") appId: String, @Value("\${getui.app-key}") appKey: String,
        @Value("\${getui.master-secret}") masterSecret: String, @Value("\${getui.host}") host: String
    ): GTService = GTServiceImpl(GTConfig(appId, appKey, masterSecret, host))

    @Bean
    fun imService() = ImService()

    /** @Async 任务带上发起时的请求, 以便异步推送仍能取到当前登录用户 */
    @Bean
    fun requestTaskDecorator() = TaskDecorator { task ->
        val request = RequestContextHolder.getRequestAttributes()
        Runnable {
            RequestContextHolder.setRequestAttributes(request)
            // Reset in finally so a pooled worker never carries one task's request into the next.
            try { task.run() } finally { RequestContextHolder.resetRequestAttributes() }
        }
    }

    /** 键用字符串序列化, 与 SmsServiceImpl 里按字符串写入的键一致 */
    @Bean
    fun redisTemplate(factory: RedisConnectionFactory) = RedisTemplate<Serializable, Serializable>().apply {
        setConnectionFactory(factory)
        // Only keys get a string serializer; values keep the template's default JDK serialization.
        keySerializer = StringRedisSerializer()
    }
}

fun main(args: Array<String>) {
    val context = runApplication<Application>(*args)
    val services = context.getBeansWithAnnotation(Service::class.java).keys
    println("${services.size} services wired: ${services.sorted().joinToString()}")
    // The context is shut down right after printing, so no beans stay running.
    context.close()
}
