/*
 * Payment outcome: succeeded, failed, or still awaiting payment, with Chinese labels.
 */
package com.zenviren.entity.enums

enum class PayStatus(val explain: String) {
    SUCCES("成功"),
    FALSE("失败"),
    TO_BE_PAID("待支付");

}
