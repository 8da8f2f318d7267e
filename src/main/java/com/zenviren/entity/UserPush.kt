package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户推送设备 (个推 clientId / iOS deviceToken) */
data class UserPush(var userId: Long? = null, var clientId: String? = null, var deviceToken: String? = null) : Base()
