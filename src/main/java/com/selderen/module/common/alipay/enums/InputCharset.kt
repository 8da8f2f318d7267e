/*
 * Holds only UTF_8; add a constant here to offer another _input_charset value.
 */
package com.selderen.module.common.alipay.enums

/**
 * 支付宝参数编码，charset 为接口 _input_charset 参数值
 */
enum class InputCharset(val charset: String) {
    UTF_8("utf-8"),
}
