/*
 * Alipay refund status values; REFUND_SUCCESS is its only constant.
 */
package com.zenviren.bestpay.enums;

public enum AlipayRefundStatusEnum {
    REFUND_SUCCESS//退款成功
}
