/*
 * Builds, signs, sends and parses WeChat Pay v2 XML messages. To send a request, sign collects
 * field values from request objects through signFieldClass, where parseField turns property names
 * into XML names. signByMap then adds the key and hashes the sorted pairs, and the signed map goes
 * through paramToXml to requestXml. Replies and payment notifications come back through
 * resultXMlToPo, which fills the shared ResultResp fields and the specific object from the same
 * XML map. The mutable config is shared by every call and is checked by configInit each time
 * something is signed.
 */
package com.zenviren.wechat.impl

import com.alibaba.fastjson.JSON
import com.selderen.module.common.pay.wxpay.util.WXpayCore
import com.zenviren.util.UrlUtil
import com.zenviren.util.getToUrlParam
import com.zenviren.wechat.WeChatConfigSer
import com.zenviren.wechat.annotation.FieldAs
import com.zenviren.wechat.annotation.MoneyFormat
import com.zenviren.wechat.annotation.NoSubParam
import com.zenviren.wechat.annotation.SignParam
import com.zenviren.wechat.enums.ReturnCode
import com.zenviren.wechat.enums.SignType
import com.zenviren.wechat.exception.RequestFailException
import com.zenviren.wechat.po.Callback
import com.zenviren.wechat.po.ResultResp
import com.zenviren.wechat.po.WeChatConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Service
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.math.BigDecimal
import java.math.RoundingMode
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

/**
 * 微信支付 v2（xml，MD5）配置、签名与请求实现。
 * 配置项：wechat.pay.app-id / wechat.pay.mch-id / wechat.pay.key（默认空，签名前检查），
 * wechat.pay.api-host（默认本机替身网关 http://localhost:18090/pay）。
 * 属性名驼峰对应 xml 下划线名，@FieldAs 指定例外；类中有 @SignParam 字段时只有这些字段参与签名，
 * 否则全部非空字段参与；嵌套对象展开为一级元素，@NoSubParam 字段整体转 json；@MoneyFormat 元转分。
 */
@Service
class WeChatConfigSerImpl(
        @Value("\${wechat.pay.app-id:}") appId: String,
        @Value("\${wechat.pay.mch-id:}") mchId: String,
        @Value("\${wechat.pay.key:}") key: String,
        @Value("\${wechat.pay.api-host:http://localhost:18090/pay}") override val apiHost: String
) : WeChatConfigSer {

    /**
     * The config is replaceable at runtime. Blank values are accepted here and only rejected when
     * signing.
     */
    override var config = WeChatConfig(appId, mchId, key)

    /**
     * One client is reused for all requests.
     */
    private val client = OkHttpClient()

    /** 签名参数按 ASCII 升序 */
    class AsciiSort : Comparator<String> {
        // String.compareTo compares UTF-16 code units. For ASCII keys this is byte order, so "Z"
        // sorts before "a" and "appid" before "mch_id".
        override fun compare(a: String, b: String) = a.compareTo(b)
    }

    /**
     * Maps each XML name to its property name, for example "out_trade_no" to "outTradeNo". If two
     * classes produce the same XML name, toMap keeps the later entry.
     */
    override fun xmlPoFieldMap(vararg param: Class<out Any>): Map<String, String> =
            param.flatMap { it.declaredFields.toList() }.mapNotNull { f -> parseField(f)?.let { it to f.name } }.toMap()

    /**
     * The checks run in order: communication result, then business result, then data presence. A
     * business failure reports errCodeDes and falls back to errCode.
     */
    override fun <T> getResult(resp: ResultResp<T>): T {
        if (!respSuccess(resp)) throw RequestFailException(resp.returnMsg ?: "请求微信接口失败")
        if (!resultSuccess(resp)) throw RequestFailException(resp.errCodeDes ?: resp.errCode)
        return resp.data ?: throw RequestFailException("微信返回数据为空")
    }

    override fun <T> respSuccess(resp: ResultResp<T>) = resp.returnCode == ReturnCode.SUCCESS

    override fun <T> resultSuccess(resp: ResultResp<T>) = resp.resultCode == ReturnCode.SUCCESS

    override fun nonceStrGender(): String = WXpayCore.nonceStr()

    override fun parseField(field: Field): String? {
        // Static and synthetic fields never become parameters, so mapping skips them in both
        // directions.
        if (Modifier.isStatic(field.modifiers) || field.isSynthetic) return null
        // Each capital letter becomes an underscore plus the lowercase letter, so "spbillCreateIp"
        // becomes "spbill_create_ip". Digits are left as they are, and @FieldAs replaces the whole
        // result, so openId becomes "openid".
        return field.getAnnotation(FieldAs::class.java)?.name
                ?: field.name.replace(Regex("[A-Z]")) { "_" + it.value.lowercase() }
    }

    override fun configInit(config: WeChatConfig): WeChatConfig {
        if (config.appId.isNullOrBlank() || config.mchId.isNullOrBlank() || config.key.isNullOrBlank())
            throw RequestFailException("微信支付配置不完整")
        return config
    }

    override fun sign(signType: SignType, vararg param: Any): WeChatConfig.SignValue {
        // Only the join map is signed. The !! cannot fail, because signFieldClass already skipped
        // fields that parseField rejects. A fresh nonce is generated on every call, so two
        // signatures of the same objects differ.
        val fields = signFieldClass(*param).joinSign.mapKeys { parseField(it.key)!! }
        return signByMap(signType, mapOf("nonce_str" to nonceStrGender()) + fields, null)
    }

    override fun <T : Any> requestXml(uri: String, xml: String, param: Map<String, String>?, type: Class<T>): ResultResp<T> {
        // The query string is added only when extra parameters are given; the signed XML itself
        // goes in the body.
        val url = if (param.isNullOrEmpty()) apiHost + uri else UrlUtil.paramAdd(apiHost + uri, param.toMutableMap())
        val request = Request.Builder().url(url).post(xml.toRequestBody("text/xml; charset=utf-8".toMediaType())).build()
        val body = try {
            client.newCall(request).execute().use {
                // A non-2xx HTTP status fails before the body is read. Network IOExceptions are
                // rewrapped, so callers only handle RequestFailException.
                if (!it.isSuccessful) throw RequestFailException("微信接口应答 HTTP ${it.code}")
                it.body?.string()
            }
        } catch (e: IOException) {
            throw RequestFailException("请求微信接口失败：${e.message}")
        }
        return resultXMlToPo(type, body ?: throw RequestFailException("微信接口无应答"))
    }

    override fun <T : Any> requestXml(uri: String, xmlParam: Map<String, String>, param: Map<String, String>?, type: Class<T>): ResultResp<T> =
            requestXml(uri, paramToXml(xmlParam), param, type)

    override fun signParamSort(): Class<out Comparator<String>> = AsciiSort::class.java

    override fun signParamSort(param: Map<String, String>): Map<String, String> =
            param.toSortedMap(signParamSort().getDeclaredConstructor().newInstance())

    override fun paramToXml(param: Map<String, String>): String = WXpayCore.mapToXml(param)

    override fun signFieldClass(vararg param: Any): WeChatConfigSer.SignFieldClass {
        val join = LinkedHashMap<Field, String>()
        val not = LinkedHashMap<Field, String>()
        fun collect(obj: Any, top: Boolean) {
            val explicit = obj.javaClass.declaredFields.any { it.isAnnotationPresent(SignParam::class.java) }
            for (f in obj.javaClass.declaredFields) {
                if (parseField(f) == null) continue
                f.isAccessible = true
                // Null values are skipped, so optional fields are neither signed nor sent.
                val v = f.get(obj) ?: continue
                // Collections, maps and @NoSubParam fields are not expanded and go through
                // fieldValue as JSON text.
                if (top && !isSimple(v) && v !is Collection<*> && v !is Map<*, *> && !f.isAnnotationPresent(NoSubParam::class.java)) collect(v, false)
                else (if (!explicit || f.isAnnotationPresent(SignParam::class.java)) join else not)[f] = fieldValue(f, v)
            }
        }
        param.forEach { collect(it, true) }
        return WeChatConfigSer.SignFieldClass(join, not)
    }

    override fun signParam(signType: SignType, vararg param: Any): Map<String, String> = sign(signType, *param).param

    override fun verifyNotify(signType: SignType, param: Map<String, Any>): Boolean {
        // A notification without a sign is rejected, because there is nothing to compare against.
        val sign = param["sign"]?.toString() ?: return false
        // The received sign is removed inside signByMap before hashing, so the recomputed value
        // can be compared directly.
        return signByMap(signType, param, null).sign == sign
    }

    override fun verifyNotify(signType: SignType, xml: String): Boolean = verifyNotify(signType, WXpayCore.xmlToMap(xml))

    /**
     * Entries in signParam override entries in param that have the same key. All values are taken
     * as text.
     */
    override fun signByMap(signType: SignType, param: Map<String, Any>, signParam: Map<String, Any>?): WeChatConfig.SignValue {
        val cfg = configInit(config)
        val sorted = signParamSort((param + signParam.orEmpty()).mapValues { it.value.toString() }
                .filter { it.value.isNotEmpty() && it.key != "sign" })
        val sign = when (signType) {
            // The key is appended last, after the sorted pairs rendered by getToUrlParam.
            SignType.MD5 -> WXpayCore.md5("${sorted.getToUrlParam()}&key=${cfg.key}")
        }
        // sorted keeps key order and sign is appended at the end, so the map can be turned into
        // XML directly.
        return WeChatConfig.SignValue(sign, sorted + ("sign" to sign))
    }

    /**
     * 验签失败时应答 FAIL 并抛出 RequestFailException；支付成功的通知才执行 body，body 返回 false 时应答 FAIL 让微信重发
     */
    override fun callbackAnalysis(request: HttpServletRequest, response: HttpServletResponse, body: () -> Boolean): Callback {
        // The whole body is read once, because the same XML is needed both for signature checking
        // and for parsing.
        val xml = request.inputStream.readBytes().toString(Charsets.UTF_8)
        // The reply lambda writes the acknowledgement and flushes it, and each path below calls it
        // exactly once.
        val reply = { ok: Boolean ->
            response.contentType = "text/xml;charset=utf-8"
            response.writer.apply {
                print(paramToXml(mapOf("return_code" to if (ok) "SUCCESS" else "FAIL", "return_msg" to if (ok) "OK" else "FAIL")))
                flush()
            }
        }
        // The named argument selects the XML overload, which takes its sign type from the
        // interface default.
        if (!verifyNotify(xml = xml)) {
            reply(false)
            throw RequestFailException("微信支付回调签名验证失败")
        }
        val result = resultXMlToPo(Callback::class.java, xml)
        // The || short-circuits. A notification whose return or result code is not SUCCESS is
        // acknowledged with SUCCESS and never runs body. Only a successful payment's outcome
        // depends on what body returns.
        reply(!(respSuccess(result) && resultSuccess(result)) || body())
        // data is always set by resultXMlToPo, so the !! holds.
        return result.data!!
    }

    override fun <D : Any> resultXMlToPo(po: Class<D>, xml: String): ResultResp<D> {
        val map = WXpayCore.xmlToMap(xml)
        @Suppress("UNCHECKED_CAST")
        return (mapToPo(ResultResp::class.java, map) as ResultResp<D>).apply { data = mapToPo(po, map) }
    }

    private fun isSimple(v: Any) = v is CharSequence || v is Number || v is Boolean || v is Char || v is Enum<*>

    /** 字段值转签名/xml 文本 */
    private fun fieldValue(f: Field, v: Any): String {
        val money = f.getAnnotation(MoneyFormat::class.java)
        return when {
            // This shifts the decimal point right by size and rounds half-up. With a size of 2,
            // 12.345 becomes 1234.5 and then 1235.
            money != null -> BigDecimal(v.toString()).movePointRight(money.size).setScale(0, RoundingMode.HALF_UP).toPlainString()
            v is Enum<*> -> v.name
            isSimple(v) -> v.toString()
            else -> JSON.toJSONString(v)
        }
    }

    /** xml 字段填入 po（String/Int/Long/BigDecimal/枚举） */
    private fun <T : Any> mapToPo(type: Class<T>, map: Map<String, String>): T {
        // The class needs a no-arg constructor. Kotlin generates one when every constructor
        // parameter has a default, as the po data classes do.
        val po = type.getDeclaredConstructor().newInstance()
        xmlPoFieldMap(type).forEach { (xmlName, name) ->
            val v = map[xmlName] ?: return@forEach
            val f = type.getDeclaredField(name).apply { isAccessible = true }
            f.set(po, when (f.type) {
                String::class.java -> v
                // These branches match only boxed Integer and Long, which is how nullable Kotlin
                // Int? and Long? properties are stored.
                Int::class.javaObjectType -> v.toInt()
                Long::class.javaObjectType -> v.toLong()
                // This reverses fieldValue's shift. With a size of 2, "1235" becomes 12.35.
                BigDecimal::class.java -> f.getAnnotation(MoneyFormat::class.java)?.let { BigDecimal(v).movePointLeft(it.size) } ?: BigDecimal(v)
                else -> if (f.type.isEnum) f.type.enumConstants.find { (it as Enum<*>).name == v } else return@forEach
            })
        }
        return po
    }
}
