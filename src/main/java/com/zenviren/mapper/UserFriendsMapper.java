package com.zenviren.mapper;

import com.zenviren.entity.UserFriends;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

/**
 * 用户好友关系表
 */
public interface UserFriendsMapper extends Mapper<UserFriends> {
    List<Long> findUserIdVideo(Long videoId, List<Long> userIds);
}
