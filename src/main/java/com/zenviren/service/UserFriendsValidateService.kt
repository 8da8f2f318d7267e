/*
 * Friend-validation service that adds one update of two-way status from a single
 * UserFriendsValidate record.
 */
package com.zenviren.service

import com.zenviren.entity.UserFriendsValidate
import com.zenviren.mapper.UserFriendsValidateMapper

interface UserFriendsValidateService : UserFriendsValidateMapper {
    fun updateTwoWayStatus(po : UserFriendsValidate)
}
