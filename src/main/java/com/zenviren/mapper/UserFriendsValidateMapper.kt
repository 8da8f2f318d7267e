/*
 * Declares the UserFriendsValidate mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserFriendsValidate
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserFriendsValidateMapper : Mapper<UserFriendsValidate>
