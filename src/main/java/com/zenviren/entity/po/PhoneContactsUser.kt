/*
 * Joins a PhoneMath with a User and an isFriend flag defaulting to false.
 */
package com.zenviren.entity.po

import com.zenviren.entity.User

data class PhoneContactsUser(
    val math: PhoneMath,
    val isFriend: Boolean = false,
    val user: User,
)
