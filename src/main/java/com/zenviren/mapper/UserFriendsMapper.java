/*
 * Extends the generic UserFriends mapper with one query that takes a video id and a user-id list
 * and returns user ids.
 */
package com.zenviren.mapper;

import com.zenviren.entity.UserFriends;
import com.selderen.module.common.mybatis.mapper.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 用户好友关系表
 */
public interface UserFriendsMapper extends Mapper<UserFriends> {
    List<Long> findUserIdVideo(@Param("videoId") Long videoId, @Param("userIds") List<Long> userIds);
}
