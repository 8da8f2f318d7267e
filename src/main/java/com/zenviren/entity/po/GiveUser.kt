package com.zenviren.entity.po

import com.zenviren.entity.User

import java.util.Date

/**
 * 包含礼物总量和用户信息
 */
data class GiveUser(val sum: Int = 0, val user: User? = null, val lastDatetime: Date? = null) {
}
