/*
 * Payment platform order states: awaiting payment or paid successfully, with labels.
 */
package com.zenviren.entity.enums

enum class PayPlatformOrderStatus(val explain: String) {
    WAITING_PAYMENT("等待付款"),
    SUCCESS_PAYMENT("支付成功");

}
