/*
 * Payment methods, each with a Chinese display label in explain.
 */
package com.zenviren.entity.enums

/**
 * 支付方式 (以枚举名拼入支付回调地址)
 */
enum class PayType(val explain: String) {
    ALIPAY("支付宝"),
    WECHAT("微信");

}
