/*
 * Records one user's sign-up for an activity, with personal details, payment status and type, and
 * raw callback data; every field is nullable and defaults to null, so an instance can be built
 * empty and filled in later.
 */
package com.zenviren.entity

import com.zenviren.entity.enums.PayStatus
import com.zenviren.entity.enums.PayType
import com.selderen.module.common.bottom.entity.Base
import java.util.Date

class ActivitySign(var userId:Long? = null,
                       var name:String? = null,
                       var birthday:Date?  = null,
                       var cityId:Long? = null,
                       var payment: PayStatus? = null,
                       var phone:String? = null,
                       var activityId:Long? = null,
                       var payType:PayType?= null,
                       var sex:Int? = null,
                       var socialId:String? = null,
                       var status:Int? = null,
                       var payCallData:String? = null): Base()
