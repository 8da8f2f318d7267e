package com.zenviren.wechat.po

import com.zenviren.wechat.annotation.FieldAs
import com.zenviren.wechat.annotation.MoneyFormat
import com.zenviren.wechat.annotation.NoSubParam
import com.zenviren.wechat.enums.FeeType
import com.zenviren.wechat.enums.LimitPay
import com.zenviren.wechat.enums.TradeType
import java.math.BigDecimal

/**
 * 统一下单参数。totalFee 以元为单位，发送时按 @MoneyFormat 转成分；detail（商品详情）整体转 json 发送。
 */
data class UnifiedOrder<D>(
        var body: String? = null,
        @NoSubParam
        var detail: D? = null,
        var attach: String? = null,
        var outTradeNo: String? = null,
        var feeType: FeeType? = null,
        @MoneyFormat
        var totalFee: BigDecimal? = null,
        var spbillCreateIp: String? = null,
        var notifyUrl: String? = null,
        var tradeType: TradeType? = null,
        var productId: String? = null,
        var limitPay: LimitPay? = null,
        @FieldAs("openid")
        var openId: String? = null
) {
    /**
     * 统一下单应答业务字段
     */
    data class Resp(
            @FieldAs("appid")
            var appId: String? = null,
            var mchId: String? = null,
            var nonceStr: String? = null,
            var sign: String? = null,
            var tradeType: TradeType? = null,
            var prepayId: String? = null,
            var codeUrl: String? = null
    )
}
