/*
 * Bill states: success, failure, or awaiting payment, each with display text.
 */
package com.zenviren.entity.enums

//账单状态
enum class BillStatus(val explain:String){
    SUCCESS("成功"),
    FALSE("失败"),
    TO_BE_PAID("待支付")
}
