/*
 * Holds the amount, text and order number of one payment request.
 */
package com.zenviren.alipay

import java.math.BigDecimal

data class Pay(
        var money: BigDecimal,
        val title: String,
        var body: String,
        val api: Api, val orderNumber: String)
