/*
 * Payment restriction options; the only value is no_credit, kept lowercase.
 */
package com.zenviren.wechat.enums

enum class LimitPay {
    no_credit
}
