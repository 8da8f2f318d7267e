/*
 * Names the Alipay service methods; each constant carries its request method string.
 */
package com.zenviren.alipay

/**
 * 支付宝 api
 */
enum class Api(val method: String) {

    /**
     * 网银支付
     */
    PAY("create_direct_pay_by_user"),

    NOTIFY_VERIFY("notify_verify");

}
