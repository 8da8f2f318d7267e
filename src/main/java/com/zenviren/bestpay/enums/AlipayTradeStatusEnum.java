package com.zenviren.bestpay.enums;

/**
 * Declaration order sets ordinal(), so reordering changes ordinal values.
 */
public enum AlipayTradeStatusEnum {
    WAIT_BUYER_PAY,//等待买家付款
    TRADE_CLOSED,//交易关闭
    TRADE_SUCCESS,//交易支付成功
    TRADE_PENDING,
    TRADE_FINISHED//交易结束
}
