/*
 * Extends UserFriendsMapper with adding friends, listing a user's friends and their ids, filling
 * friend entries, checking one id or many ids against the friend list, and placing a friend into
 * the default group.
 */
package com.zenviren.service;

import com.zenviren.entity.UserFriends;
import com.zenviren.mapper.UserFriendsMapper;

import java.util.List;

public interface UserFriendsService extends UserFriendsMapper {
    void addFriend(Long userId,Long frUser);

    /**
     * 互相加默认用户的好友
     */
    void addDefUID(Long myId);

    List<UserFriends> selectByUserId(Long myId);

    List<UserFriends> fillUser(List<UserFriends> list);

    List<Long> allFriendId(Long myId);
    public boolean hasFriend(Long uid, Long fuid);
    void addFriendToDefGroup(Long uid, Long fuid);

    List<Long> hasFriendsUIds(Long userId, List<Long> uIdLongs);
}
