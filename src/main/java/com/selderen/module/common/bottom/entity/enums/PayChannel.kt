/*
 * Supported payment channels, each carrying a display label in explain.
 */
package com.selderen.module.common.bottom.entity.enums

/** 支付渠道 */
enum class PayChannel(val explain: String) {
    ALIPAY("支付宝"), WECHAT("微信")
}
