/*
 * Declares the UserPush mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserPush
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserPushMapper : Mapper<UserPush>
