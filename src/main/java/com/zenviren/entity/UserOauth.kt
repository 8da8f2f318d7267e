package com.zenviren.entity

import com.zenviren.entity.enums.OauthSourceType
import com.selderen.module.common.bottom.entity.Base

/** 用户第三方登录信息 */
data class UserOauth(var source: OauthSourceType? = null, var userId: Long? = null) : Base()
