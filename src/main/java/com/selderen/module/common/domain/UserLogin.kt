package com.selderen.module.common.domain

import com.selderen.module.common.bottom.entity.enums.SourceType

/** 登录信息: 用户 id 与登录来源 */
data class UserLogin(val uid: String, val source: SourceType)
