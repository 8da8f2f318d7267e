package com.zenviren.wechat

import com.zenviren.wechat.enums.SignType
import com.zenviren.wechat.po.Callback
import com.zenviren.wechat.po.ResultResp
import com.zenviren.wechat.po.WeChatConfig
import java.lang.reflect.Field
import java.util.Comparator
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

/**
 * Contract for WeChat Pay configuration, signing and XML exchange. apiHost has a default getter,
 * so an implementation overrides it only to send requests to another host. sign, signParam,
 * verifyNotify and signByMap put signType, defaulting to SignType.MD5, before a parameter with no
 * default. Kotlin then applies that default only when the later argument is named, e.g. sign(param
 * = *arrayOf(order)) or verifyNotify(xml = body). Overriding functions may not redeclare default
 * values, so the MD5 fallback set here holds for every implementation. The two requestXml
 * overloads differ only in whether the body is a ready XML string or a map to turn into XML. Their
 * extra param map is optional and defaults to null. signParamSort comes in two forms: one returns
 * the comparator class, the other returns the map in sorted order.
 */
interface WeChatConfigSer {
    /**
     * 微信配置文件
     */
    var config: WeChatConfig

    /**
     * 获取微信支付请求host
     */
    val apiHost: String
        get() = "https://api.mch.weixin.qq.com/pay"

    /**
     * xml转po反射时候，fieldName与xml字段对应转换
     */
    fun xmlPoFieldMap(vararg param: Class<out Any>): Map<String, String>

    /**
     * 获取结果自定义对象
     */
    fun <T> getResult(resp: ResultResp<T>): T

    /**
     * 判断请求是否成功
     */
    fun <T> respSuccess(resp: ResultResp<T>): Boolean

    /**
     * 判断结果是否成功
     */
    fun <T> resultSuccess(resp: ResultResp<T>): Boolean

    /**
     * 生成随机字符串
     * @return String
     */
    fun nonceStrGender(): String

    /**
     * 解析，获取Field，获取最优Field属性
     * @param field Field
     * @return String
     */
    fun parseField(field: Field): String?

    /**
     * 初始化配置文件
     * @param config WeChatConfig
     * @return WeChatConfig
     */
    fun configInit(config: WeChatConfig): WeChatConfig

    /**
     * 签名
     * @param signType SignType
     * @param param Array<out Any>
     * @return WeChatConfig.SignValue
     */
    fun sign(signType: SignType = SignType.MD5, vararg param: Any): WeChatConfig.SignValue

    /**
     * 请求wx接口
     * @param uri String
     * @param xml String
     * @param param Map<String, String>?
     * @param type Class<T>
     * @return ResultResp<T>
     */
    fun <T : Any> requestXml(uri: String, xml: String, param: Map<String, String>? = null, type: Class<T>): ResultResp<T>

    /**
     * 请求wx接口
     * @param uri String
     * @param xmlParam Map<String, String>
     * @param param Map<String, String>?
     * @return ResultResp<T>
     */
    fun <T : Any> requestXml(uri: String, xmlParam: Map<String, String>, param: Map<String, String>? = null, type: Class<T>): ResultResp<T>

    /**
     * 签名参数的排序
     * @return Class<Comparator<String>>
     */
    fun signParamSort(): Class<out Comparator<String>>

    /**
     * 按微信要求对map内匹配排序
     * @param param Map<String, String>
     * @return Map<String, String>
     */
    fun signParamSort(param: Map<String, String>): Map<String, String>

    /**
     * 根据微信参数输出微信可读的xml
     * @param param Map<String, String>
     * @return String xml字符串
     */
    fun paramToXml(param: Map<String, String>): String

    /**
     * 通过bean返回参与签名和不参与签名的属性
     * @param param Array<out Any>
     * @return SignFieldClass
     */
    fun signFieldClass(vararg param: Any): SignFieldClass

    /**
     * 按照微信秘钥的方式，对所写的参数进行签名
     * @param signType SignType
     * @param param Array<out Any>
     * @return Map<String, String> ：key-签名字段，value-签名字段对应的值
     */
    fun signParam(signType: SignType = SignType.MD5, vararg param: Any): Map<String, String>

    /**
     * 验证回调签名合法性
     * @param signType SignType
     * @param param Map<String, Any>
     * @return Boolean
     */
    fun verifyNotify(signType: SignType = SignType.MD5, param: Map<String, Any>): Boolean

    /**
     * 验证回调签名合法性
     * @param signType SignType
     * @param xml String xml参数
     * @return Boolean
     */
    fun verifyNotify(signType: SignType = SignType.MD5, xml: String): Boolean

    /**
     * 签名，并且将新的签名属性由signParam签名属性set进去
     * @param signType SignType
     * @param param Map<String, Any>
     * @param signParam Map<String, Any>?
     * @return WeChatConfig.SignValue
     */
    fun signByMap(signType: SignType = SignType.MD5, param: Map<String, Any>, signParam: Map<String, Any>?): WeChatConfig.SignValue

    /**
     * 微信回调解析
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param body () -> Boolean 回调处理逻辑
     * @return Callback
     */
    fun callbackAnalysis(request: HttpServletRequest, response: HttpServletResponse, body: () -> Boolean): Callback


    /**
     * 微信支付xmlToPo
     * @param po Class<D>
     * @param xml String
     * @return ResultResp<D>
     */
    fun <D : Any> resultXMlToPo(po: Class<D>, xml: String): ResultResp<D>

    /**
     * 微信支付FieldClass，用于存储加签名和不加签名的fullbean
     */
    data class SignFieldClass(
        /**
         * 参与签名的参数
         */
        var joinSign: Map<Field, String>,
        /**
         * 不参与签名的参数
         */
        var notSign: Map<Field, String>
    )
}
