/*
 * Open entity pairing a userId with a targetId, both null by default.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

open class InstantMsgDel(var userId:Long? = null,var targetId:Long? = null):Base()
