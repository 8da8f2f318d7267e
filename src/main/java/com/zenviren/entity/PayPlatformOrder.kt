/*
 * Describes an order on a payment platform with price, order number, status, channel and user, all
 * null by default, so it can be built without arguments.
 */
package com.zenviren.entity

import com.zenviren.entity.enums.PayPlatformOrderStatus
import com.selderen.module.common.bottom.entity.Base
import com.selderen.module.common.bottom.entity.enums.PayChannel

open class PayPlatformOrder(var price:Float? = null,
                       var orderNo:String? = null,
                       var status: PayPlatformOrderStatus? = null,
                       var channel: PayChannel? = null,
                       var userId:Long? = null,
                       ): Base()
