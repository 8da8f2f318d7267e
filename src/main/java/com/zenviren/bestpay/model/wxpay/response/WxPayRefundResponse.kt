package com.zenviren.bestpay.model.wxpay.response

/**
 * 微信支付申请退款应答（/secapi/pay/refund），字段同网关返回
 */
data class WxPayRefundResponse(
        var returnCode: String? = null,
        var returnMsg: String? = null,
        var resultCode: String? = null,
        var errCode: String? = null,
        var errCodeDes: String? = null,
        var appid: String? = null,
        var mchId: String? = null,
        var nonceStr: String? = null,
        var sign: String? = null,
        var transactionId: String? = null,
        var outTradeNo: String? = null,
        var outRefundNo: String? = null,
        var refundId: String? = null,
        var refundFee: Int? = null,
        var totalFee: Int? = null,
        var cashFee: Int? = null
)
