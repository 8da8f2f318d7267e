/*
 * Sends SMS messages through an HTTP API set up in properties/service.sms.properties, and uses
 * Redis to limit sends per phone number and per client IP. sendSms checks its input and reads both
 * Redis keys before it calls isSuccess. isSuccess posts through postUrl, which joins the base
 * pairs from httpPs, a type and the message pairs. After a successful send the IP counter is
 * raised and the number is marked, and each key gets its own expiry. The properties object lives
 * in the companion, so all instances share it.
 */
package com.zenviren.service.impl

import com.selderen.core.json.FailException
import com.selderen.core.json.ParameterException
import com.selderen.core.json.ServletThreadLocal
import com.selderen.core.utils.MobileUtil
import com.selderen.module.common.config.Config
import com.selderen.utils.OkHttpUtil
import com.selderen.utils.blank
import com.selderen.utils.log
import com.selderen.utils.requestIpAddress
import org.apache.commons.lang3.StringUtils
import org.apache.http.message.BasicNameValuePair
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.beans.factory.annotation.Qualifier
import org.springframework.data.redis.connection.RedisConnection
import org.springframework.data.redis.core.RedisCallback
import org.springframework.data.redis.core.RedisTemplate
import org.springframework.stereotype.Service
import java.io.IOException
import java.io.Serializable
import java.util.LinkedList
import java.util.Properties
import java.util.concurrent.TimeUnit

@Service
open class SmsServiceImpl @Autowired constructor(redisTemplate: RedisTemplate<Serializable, Serializable>, @Qualifier("config") val config: Config): com.selderen.module.common.bottom.service.impl.SmsServiceImpl(redisTemplate, config) {


    @Autowired
    lateinit  var redisTemplate: RedisTemplate<Serializable, Serializable>

    var waitTime: Int = 60/**60s 内不可重复发送*/
    /**
     * Hours the per-IP counter lives after a send; every successful send resets this expiry, so
     * the window restarts from the latest send.
     */
    var IPWaitTime: Int = 12

    /**
     * Compared with >, so a stored count of 200 still passes and is raised to 201; only the next
     * request is refused.
     */
    var IPCount: Int = 200


    companion object {

        val properties = Properties()
    }

    init {
        // Runs on every construction and loads into the shared companion Properties; the resource
        // must be on the classpath, since its stream is passed straight to load.
        properties.load(this.javaClass.classLoader.getResourceAsStream("properties/service.sms.properties"))
    }


    private var basePs: List<BasicNameValuePair>? = null

    val httpPs: List<BasicNameValuePair>
        get() {
            if (basePs != null) return basePs as List<BasicNameValuePair>
            // Pairs are added in this order: name, pwd, sign, then the sms.parameter pairs. For
            // example, "a=1&b=2" adds a=1 and b=2. Each piece needs a value after "=" because
            // kv[1] is read.
            val ps = LinkedList<BasicNameValuePair>()
            ps.add(BasicNameValuePair("name", properties.getProperty("sms.name")))
            ps.add(BasicNameValuePair("pwd", properties.getProperty("sms.pwd")))
            ps.add(BasicNameValuePair("sign", properties.getProperty("sms.sign")))
            val or = properties.getProperty("sms.parameter")
            if (!or.blank) {
                val keyValues = or.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                val pairs = keyValues.
                        map { it.split("=".toRegex()).dropLastWhile { it.isEmpty() } }
                for (kv in pairs) {
                    ps.add(BasicNameValuePair(kv[0], kv[1]))
                }
            }
            return ps
        }

    val baseHost: String
        get() {
            return properties.getProperty("sms.api.host")
        }

    fun postUrl(type: String, or: List<BasicNameValuePair>?): String {
        var allPs: List<BasicNameValuePair> = httpPs
        // += on this read-only List builds a new list, so the list from httpPs is not changed;
        // type comes after the base pairs and before the caller's pairs.
        allPs += BasicNameValuePair("type", type)
        or?.let { allPs += it }

        try
        {
            return OkHttpUtil.post(baseHost, allPs)
        }
        catch (e: IOException)
        {
            // I/O failures are logged at debug and turned into FailException, so callers see one
            // error type.
            log.debug(e.message, e)
            throw FailException("短信发送失败")
        }
    }
    fun isSuccess(type: String, p: List<BasicNameValuePair>): Boolean {
        val postUrl = postUrl(type, p)
        // The reply is read as comma-separated fields: "0,..." means sent, while "2,bad" throws
        // with "bad" at the end of the message. A blank reply counts as success, and the method
        // never returns false.
        if (!postUrl.blank)
        {
            val split = postUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            if ("0" != split[0])
            {
                throw FailException("短信发送失败:${split[1]}")
            }
        }
        return true
    }

    override fun sendSms(mobile:String?,content:String?): Boolean {
        if (mobile.blank)
        {
            throw ParameterException("手机号码不可为空")
        }
        if (content.blank)
        {
            throw ParameterException("短信内容不可为空")
        }
        if (!MobileUtil.isPhoneBase(mobile))
        {
            throw ParameterException("手机号码格式不正确")
        }
        // The number itself is the key; it exists only within waitTime seconds of an earlier
        // successful send to that number.
        val code:String? = redisTemplate.execute(object : RedisCallback<String> {
            override fun doInRedis(connection: RedisConnection): String? {
                val key = redisTemplate.stringSerializer.serialize(mobile)
                if (connection.exists(key)!!)
                {
                    val value = connection.get(key)
                    return redisTemplate.stringSerializer.deserialize(value)
                }
                return null
            }

        })
        if(!StringUtils.isBlank(code)){
            throw ParameterException("请等待" + waitTime + "秒后再次发送")
        }

        val request = ServletThreadLocal.getRequest()
        val requestIpAddress = request.requestIpAddress().replace(".", "-").replace(":", "-")
        log.debug("访问者IP-----------------------------》" + requestIpAddress)
        val ipCount:String?=redisTemplate.execute(object :RedisCallback<String>{
            override fun doInRedis(connection: RedisConnection): String? {
                val key = redisTemplate.stringSerializer.serialize("ip--->"+requestIpAddress)
                println("============"+key)

                if (connection.exists(key)!!)
                {
                    val value = connection.get(key)
                    return redisTemplate.stringSerializer.deserialize(value)
                }
                return null
            }
        })
        if(!StringUtils.isBlank(ipCount)){
            if(ipCount!!.toInt()>IPCount){
                throw  ParameterException("你的IP”"+requestIpAddress+"“在${IPWaitTime}小时内发送短信次数已超出限制,请间隔时间${IPWaitTime}后重试")
            }

        }
        val p = LinkedList<BasicNameValuePair>()
        p.add(BasicNameValuePair("mobile", mobile))
        p.add(BasicNameValuePair("content", content))
        // "pt" is the type value that goes with the mobile and content pairs.
        val success = isSuccess("pt", p)
        if(success){
            // The count is raised in Redis itself, so sends that run at the same time each add one.
            redisTemplate.execute(object :RedisCallback<Any>{
                override fun doInRedis(connection: RedisConnection): Any {
                    connection.incr(redisTemplate.stringSerializer.serialize("ip--->"+requestIpAddress))
                    return Unit
                }

            })
            redisTemplate.expire("ip--->"+requestIpAddress,IPWaitTime.toLong(),TimeUnit.HOURS)

            redisTemplate.execute(object :RedisCallback<Any>{
                override fun doInRedis(connection: RedisConnection): Any{
                    // The value "true" only has to be non-blank, because the check above refuses
                    // any non-blank value.
                    connection.set(redisTemplate.stringSerializer.serialize(mobile),redisTemplate.stringSerializer.serialize("true"))
                    return Unit
                }

            })
            redisTemplate.expire(mobile,waitTime.toLong(), TimeUnit.SECONDS)
        }
        return success
    }
}
