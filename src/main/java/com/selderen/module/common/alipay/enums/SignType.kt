/*
 * Alipay signature types whose value matches the constant name for both entries.
 */
package com.selderen.module.common.alipay.enums

/**
 * 支付宝签名方式，value 为接口 sign_type 参数值
 */
enum class SignType(val value: String) {
    RSA("RSA"),
    RSA2("RSA2"),
}
