package com.zenviren.wechat.enums

/**
 * Callback.tradeType is typed by this enum, so it can only hold these four values.
 */
enum class TradeType {
    JSAPI,//,公众号支付
    NATIVE,//,原生扫码支付
    APP,//,app支付
    MICROPAY,//,刷卡支付
}
