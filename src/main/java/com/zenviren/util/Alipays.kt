/*
 * Builds the order string an app hands to Alipay for an app payment. Each function fills a fresh
 * AlipayTradeAppPayModel with body and subject, the caller's trade number, a 30-minute timeout,
 * the amount and, through defaultValue, the product code. It then attaches the model and the
 * notify URL to a request, which the client's sdkExecute turns into the string returned inside
 * JsonResp.ok. The four functions differ only in their subject text and keep no state between
 * calls.
 */
package com.zenviren.util

import com.alipay.api.DefaultAlipayClient
import com.alipay.api.domain.AlipayTradeAppPayModel
import com.alipay.api.request.AlipayTradeAppPayRequest
import com.selderen.core.json.JsonResp
import java.util.UUID

/**
 * 默认参数
 *
 */
fun AlipayTradeAppPayModel.defaultValue() {
    // Every payment builder below calls this, so each request carries this product code.
    productCode = "QUICK_MSECURITY_PAY"
}

/**
 * 学费 支付宝APP支付
 * @param price Float
 */
fun livePay1(
    notifyUrl: String,
    aliPayClient: DefaultAlipayClient,
    price: Float,
    trade_no: String,
    flag: Boolean
): JsonResp<String> {
    val request = AlipayTradeAppPayRequest()
    val model = AlipayTradeAppPayModel()
    // true labels the order as plain tuition, false as group-buy tuition.
    if (flag) {
        model.body = "学费"
        model.subject = "学费"
    } else {
        model.body = "拼团学费"
        model.subject = "拼团学费"
    }
    // The caller's trade_no goes through unchanged; no uniqueness or format is checked here.
    model.outTradeNo = trade_no
    model.timeoutExpress = "30m" //该笔订单允许的最晚付款时间
    // The amount goes as the Float's plain decimal text, e.g. 12.5 becomes "12.5" and 1.0E7 "10000000".
    model.totalAmount = price.toBigDecimal().toPlainString()
    model.defaultValue()
    request.bizModel = model
    request.notifyUrl = notifyUrl
    // Nothing here catches a failure from sdkExecute, so it reaches the caller rather than
    // becoming an error JsonResp.
    val response = aliPayClient.sdkExecute(request)
    return JsonResp.ok("获取参数成功", response.body)
}

/**
 * 直播课程 支付宝APP支付
 * @param price Float
 */
fun livePay(notifyUrl: String, aliPayClient: DefaultAlipayClient, price: Float, trade_no: String): JsonResp<String> {
    val request = AlipayTradeAppPayRequest()
    val model = AlipayTradeAppPayModel()
    model.body = "直播课程购买"
    model.subject = "直播课程购买"
    model.outTradeNo = trade_no
    model.timeoutExpress = "30m" //该笔订单允许的最晚付款时间
    model.totalAmount = price.toBigDecimal().toPlainString()
    model.defaultValue()
    request.bizModel = model
    request.notifyUrl = notifyUrl
    val response = aliPayClient.sdkExecute(request)
    return JsonResp.ok("获取参数成功", response.body)
}

/**
 * 报名服务费支付宝支付
 * @param price Float
 */
fun activityPay(notifyUrl: String, aliPayClient: DefaultAlipayClient, price: Float, trade_no: String): JsonResp<String> {
    val request = AlipayTradeAppPayRequest()
    val model = AlipayTradeAppPayModel()
    model.body = "活动报名服务费"
    model.subject = "活动报名服务费"
    model.outTradeNo = trade_no
    model.timeoutExpress = "30m" //该笔订单允许的最晚付款时间
    model.totalAmount = price.toBigDecimal().toPlainString()
    model.defaultValue()
    request.bizModel = model
    request.notifyUrl = notifyUrl
    val response = aliPayClient.sdkExecute(request)
    return JsonResp.ok("获取参数成功", response.body)
}

/**
 * 返点金额
 * @param price Float
 */
fun rebatePay(
    notifyUrl: String,
    aliPayClient: DefaultAlipayClient,
    price: Float,
    trade_no: String,
    subject: String
): JsonResp<String> {
    val request = AlipayTradeAppPayRequest()
    val model = AlipayTradeAppPayModel()
    // The caller's text serves as both body and subject and is not checked for empty values.
    model.body = subject
    model.subject = subject
    model.outTradeNo = trade_no
    model.timeoutExpress = "30m" //该笔订单允许的最晚付款时间
    model.totalAmount = price.toBigDecimal().toPlainString()
    model.defaultValue()
    request.bizModel = model
    request.notifyUrl = notifyUrl
    val response = aliPayClient.sdkExecute(request)
    return JsonResp.ok("获取参数成功", response.body)
}
