/*
 * Generic CRUD mapper for UserFriendsGroup rows, with no queries of its own.
 */
package com.zenviren.mapper;

import com.zenviren.entity.UserFriendsGroup;
import com.selderen.module.common.mybatis.mapper.Mapper;

public interface UserFriendsGroupMapper extends Mapper<UserFriendsGroup> {
}
