/*
 * Fee currencies an order may state; CNY is the only value.
 */
package com.zenviren.wechat.enums

enum class FeeType {
    //常用
    CNY,
}
