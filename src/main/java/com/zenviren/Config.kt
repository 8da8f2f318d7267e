package com.zenviren

import com.zenviren.entity.enums.PayType

/**
 * Every payment address is built from payReturnUrl, which is apiHost plus "/page/pay". The getters
 * run on each access, so they follow apiHost changes. For example, "host/api/json" gives apiHostNo
 * "host".
 */
open class Config : com.selderen.module.common.config.Config() {

    /**
     * 微信 支付宝 的回调地址
     */
    val payReturnUrl: String get() = "${apiHost}/page/pay"

    /**
     * 去掉 /api/json 后的根地址
     */
    val apiHostNo:String get() = apiHost.replace("/api/json","")

    /**
     * 支付完成回调地址
     * @param orderNumber 订单号
     */
    fun unifyPaySuccessPageUrl(orderNumber: String) = "$payReturnUrl/unify/pay/success/$orderNumber"

    /**
     * 充值 支付地址
     * @param orderNumber 订单号
     * @param payType 支付方式
     */
    fun rechargePayCallbackUrl(orderNumber: String, payType: PayType) = "${payReturnUrl}/recharge/complete/callback/$orderNumber/$payType"

    /**
     * 用车支付成功
     * @param orderNumber 订单号
     */
    fun carOrderPaySuccessUrl(orderNumber: String) = "$payReturnUrl/car/order/pay/success/$orderNumber"

    /**
     * 用车支付回调地址
     * @param orderNumber 订单号
     * @param payType 支付方式
     */
    fun carOrderPayCallbackUrl(orderNumber: String, payType: PayType) = "$payReturnUrl/rent/car/order/pay/callback/$orderNumber/$payType"
}
