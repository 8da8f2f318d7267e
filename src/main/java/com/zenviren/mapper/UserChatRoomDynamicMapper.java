/*
 * Generic CRUD mapper for UserChatRoomDynamic rows, with no custom queries.
 */
package com.zenviren.mapper;

import com.zenviren.entity.UserChatRoomDynamic;
import com.selderen.module.common.mybatis.mapper.Mapper;

public interface UserChatRoomDynamicMapper extends Mapper<UserChatRoomDynamic> {
}
