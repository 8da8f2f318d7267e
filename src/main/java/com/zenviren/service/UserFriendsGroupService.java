/*
 * Adds no methods; its whole contract is inherited from UserFriendsGroupMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.UserFriendsGroupMapper;

public interface UserFriendsGroupService extends UserFriendsGroupMapper {
}
