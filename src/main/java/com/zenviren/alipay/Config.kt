/*
 * Builds signed request parameters for a payment gateway and checks the gateway's asynchronous
 * notifications. Config holds the merchant credentials. On the outgoing side, param merges the Pay
 * fields over baseParam, buildRequestPara signs the result and appends sign and sign_type, and
 * payUrl URL-encodes everything onto PC_API_URL. On callback, orderVerify flattens the servlet
 * parameters, verify checks the RSA signature and asks the gateway to confirm notify_id, and then
 * the caller's body runs only for finished or successful trades.
 */
package com.zenviren.alipay

import com.zenviren.util.UrlUtil
import com.selderen.module.common.alipay.enums.InputCharset
import com.selderen.module.common.alipay.enums.SignType
import com.selderen.module.common.pay.alipay.sign.RSA
import com.selderen.utils.log

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

data class Config(
        var partner: String,
        var sellerId: String,
        var privateKey: String,
        var publicKey: String,
        var notifyUrl: String,
        var returnUrl: String,
        var signType: SignType = SignType.RSA,
        var inputCharset: InputCharset = InputCharset.UTF_8,
        var paymentType: String = "1",
        var antiPhishingKey: String? = null,
        var invokeIp: String? = null
){
    fun baseParam(): Map<String, String>{
        var param = mapOf<String, String>()
        param += "partner" to partner
        param += "seller_id" to sellerId
        param += "_input_charset" to inputCharset.charset
        param += "payment_type" to paymentType
        param += "notify_url" to notifyUrl
        param += "return_url" to returnUrl
        // The optional keys are added only when set, so unset values never enter the signed
        // string.
        if (antiPhishingKey != null){
            param += "anti_phishing_key" to antiPhishingKey.orEmpty()
        }
        if (invokeIp != null){
            param += "exter_invoke_ip" to invokeIp.orEmpty()
        }
        return param
    }
    fun param(pay: Pay): Map<String, String> {
        var param = mapOf<String, String>()
        param += "service" to pay.api.method
        param += "out_trade_no" to pay.orderNumber
        param += "subject" to pay.title
        param += "total_fee" to pay.money.toPlainString()
        param += "body" to pay.body
        // Pay fields sit on the right of the plus, so they win on any key shared with baseParam.
        param = baseParam() + param
        return param
    }

    fun payUrl(pay: Pay): String {
        val p = buildRequestPara(param(pay))
        // The signature is computed over the raw values, and encoding is applied only afterwards
        // for the URL.
        return UrlUtil.paramAdd(PC_API_URL,p.mapValues { URLEncoder.encode(it.value, inputCharset.charset) }.toMutableMap())
    }

    fun paramAndSign(pay: Pay): Map<String, String> {
        return buildRequestPara(param(pay))
    }

    fun buildSign(param: Map<String,String>):String {
        val paramStr = Core.createLinkString(param)
        // Only RSA is supported, and any other sign type throws before anything is sent.
        return when (signType) {
            SignType.RSA ->
                RSA.sign(paramStr, privateKey, inputCharset.charset)
            else ->
                throw NullPointerException("签名类型为空")
        }
    }

    fun buildRequestPara(param: Map<String,String>): Map<String, String> {
        val sign = buildSign(param)
        var finalMap = mapOf<String, String>()
        finalMap += param
        finalMap += "sign" to sign
        finalMap += "sign_type" to signType.value
        return finalMap
    }

    fun verify(params: Map<String, String>): Boolean {
        val isSign = run {
            val signName = "sign"
            // A missing notify_id yields "false", so verification fails without a network call.
            val responseTxt = params["notify_id"]?.let { verifyResponse(it) } ?: "false"
            val sParaNew = params.filterKeys { it !in arrayOf(signName, "sign_type") }
            // A notification without sign throws NullPointerException here instead of returning
            // false.
            val sign = params[signName]!!
            // Both the signature and the gateway's confirmation must hold.
            signVerify(params, sign) && responseTxt == "true"
        }

        if (!isSign) return false
        return true
    }

    /**
     * Returns true once the signature and status pass, even if body returns false. "success" is
     * written only when body returns true. If verified is still false, the finally block writes
     * "fail", including when an exception escapes from verify.
     */
    fun orderVerify(request: HttpServletRequest, response: HttpServletResponse, body: () -> Boolean): Boolean {
        var verified: Boolean = false
        val fail = {
            val writer = response.writer
            writer.print("fail")
            writer.flush()
            writer.close()
        }
        try {
            val tradeStatus = request.getParameter("trade_status")

            if (!verify(request)) {
                log.error("支付回调->验证失败")
            } else if (tradeStatus != "TRADE_FINISHED" && tradeStatus != "TRADE_SUCCESS") {
                log.error("支付回调->状态验证失败[$tradeStatus]")
            } else {
                if (body()) {
                    val writer = response.writer
                    writer.print("success")
                    writer.flush()
                    writer.close()
                }
                verified = true
            }
            return verified
        } finally {
            // 未通过验证时向支付宝返回 fail
            if (!verified)
                fail()
        }

    }

    fun verify(request: HttpServletRequest): Boolean {
        val params = HashMap<String, String>()
        val requestParams = request.parameterMap
        for (key in requestParams.keys) {
            // Multi-valued parameters are joined with commas, so ["a","b"] becomes "a,b".
            val values = requestParams[key] as Array<String>
            var valueStr = ""
            for (i in values.indices) {
                valueStr = if (i == values.size - 1) valueStr + values[i] else valueStr + values[i] + ","
            }
            params[key] = valueStr
        }
        return verify(params)
    }

    fun signVerify(params: Map<String, String>, sign: String): Boolean {
        //过滤空值、sign与sign_type参数
        val sParaNew = Core.paraFilter(params)
        //获取待签名字符串
        val preSignStr = Core.createLinkString(sParaNew)
        //获得签名验证结果
        var isSign = false
        // The type is matched by its string value. For any other value isSign stays false.
        when (signType.value) {
            "RSA" ->
                isSign = RSA.verify(preSignStr, sign, publicKey, inputCharset.charset)
        }
        return isSign
    }

    fun verifyResponse(notify_id: String): String {
        val partner = this.partner
        // Only notify_id is encoded here, and partner is inserted as it is.
        val url = "$PC_API_URL?service=${Api.NOTIFY_VERIFY.method}&partner=${partner}&notify_id=${URLEncoder.encode(notify_id, "UTF-8")}"
        return checkUrl(url)
    }

    fun checkUrl(urlValue: String): String {
        //获取远程服务器ATN结果，验证是否是支付宝服务器发来的请求
        return try {
            val connection = URL(urlValue).openConnection() as HttpURLConnection
            try {
                // Only the first response line is read. A null line becomes "null", which never
                // equals "true".
                BufferedReader(InputStreamReader(connection.inputStream)).use { it.readLine().toString() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Any connection or read failure is rethrown unchecked and propagates through verify.
            throw RuntimeException(e)
        }
    }
    companion object{
        /**
         * The URL is a mutable companion property, so reassigning it changes the endpoint for
         * every Config instance.
         */
        var PC_API_URL = "https://mapi.alipay.com/gateway.do"
    }
}
