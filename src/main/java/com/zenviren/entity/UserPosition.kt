package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户位置 */
data class UserPosition(var userId: Long? = null, var latitude: Float? = null, var longitude: Float? = null) : Base()
