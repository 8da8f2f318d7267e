/*
 * Declares the UserChatRoomRead mapper, with only the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.UserChatRoomRead
import com.selderen.module.common.mybatis.mapper.Mapper

interface UserChatRoomReadMapper : Mapper<UserChatRoomRead>
