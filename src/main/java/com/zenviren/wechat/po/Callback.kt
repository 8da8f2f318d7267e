/*
 * Holds the fields parsed from a payment success notification; every field is nullable with a
 * default, so an empty instance can be built and then filled in.
 */
package com.zenviren.wechat.po

import com.zenviren.wechat.annotation.FieldAs
import com.zenviren.wechat.annotation.SignParam
import com.zenviren.wechat.enums.FeeType
import com.zenviren.wechat.enums.TradeType

/**
 * appId and openId carry FieldAs with lowercase names, and sign alone is marked SignParam; being a
 * data class gives value equality and copy.
 */
data class Callback( //已筛选属性
        @FieldAs("appid")
        var appId: String? = null,
        var bankType: String? = null,
        var cashFee: String? = null,
        var deviceInfo: String? = null,
        var feeType: FeeType? = null,
        var isSubscribe: String? = null,
        var mchId: String? = null,
        var nonceStr: String? = null,
        @FieldAs("openid")
        var openId: String? = null,
        var outTradeNo: String? = null,
        @SignParam
        var sign: String? = null,
        var timeEnd: Long? = null,
        var totalFee: Int? = null,
        var tradeType: TradeType? = null,
        var transactionId: String? = null
)
