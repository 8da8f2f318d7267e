package com.zenviren.bestpay.model.wxpay.response

/**
 * 微信支付统一下单应答（/pay/unifiedorder），字段同网关返回
 */
data class WxPaySyncResponse(
        var returnCode: String? = null,
        var returnMsg: String? = null,
        var resultCode: String? = null,
        var errCode: String? = null,
        var errCodeDes: String? = null,
        var appid: String? = null,
        var mchId: String? = null,
        var deviceInfo: String? = null,
        var nonceStr: String? = null,
        var sign: String? = null,
        var tradeType: String? = null,
        var prepayId: String? = null,
        var codeUrl: String? = null,
        var mwebUrl: String? = null
)
