/*
 * Stores friendships as directed rows, one per direction, each holding userId, targetUserId and an
 * optional groupId. addFriendToDefGroup writes both directions, placing each side in its own first
 * group when one exists. Lookups read either direction, or both, through the inherited query
 * methods and fill target users from userService in one batch. The mapper is also kept for a
 * custom video query.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.User;
import com.zenviren.entity.UserFriends;
import com.zenviren.entity.UserFriendsGroup;
import com.zenviren.mapper.UserFriendsMapper;
import com.zenviren.service.GlobalConfigService;
import com.zenviren.service.UserFriendsGroupService;
import com.zenviren.service.UserFriendsService;
import com.zenviren.service.UserService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserFriendsServiceImpl extends BaseServiceImpl<UserFriends> implements UserFriendsService {
    @Autowired
    private UserService userService;
    @Autowired
    private GlobalConfigService globalConfigService;
    @Autowired
    private UserFriendsGroupService userFriendsGroupService;

    @Override
    public void addFriend(Long userId, Long friendId) {
        addFriendToDefGroup(userId, friendId);
    }

    /**
     * Befriends the given user with the id from globalConfigService.mUserID(), writing rows in
     * both directions.
     */
    @Override
    public void addDefUID(Long UID) {
        addFriend(UID, globalConfigService.mUserID());
    }

    /**
     * Returns only the rows the user owns, each filled with its target user.
     */
    @Override
    public List<UserFriends> selectByUserId(Long userId) {
        UserFriends uf = new UserFriends();
        uf.setUserId(userId);
        List<UserFriends> ufs = select(uf);
        return fillUser(ufs);
    }

    /**
     * An empty list returns at once, skipping the user query. Otherwise target users are loaded in
     * one batch and set on the same row objects, which are returned; rows without a matching user
     * keep none.
     */
    @Override
    public List<UserFriends> fillUser(List<UserFriends> users) {
        if (users.isEmpty())
            return users;
        List<Long> ids = new ArrayList<>();
        for (UserFriends u : users) {
            ids.add(u.getTargetUserId());
        }
        List<User> us = userService.selectsByIds(ids);
        for (UserFriends u : users) {
            for (User o : us) {
                if (Objects.equals(o.getId(), u.getTargetUserId())) {
                    u.setTargetUser(o);
                    break;
                }
            }
        }
        return users;
    }

    /**
     * Kept from the constructor for findUserIdVideo.
     */
    UserFriendsMapper mapper;

    @Autowired
    UserFriendsServiceImpl(UserFriendsMapper mapper) {
        super(mapper);
        this.mapper = mapper;
    }

    /**
     * Reads rows where the user is on either side, gathers both ids into a set, then drops the
     * user. For user 5 with rows (5,7), (9,5) and (7,5) this gives 7 and 9, in no fixed order.
     */
    @Override
    public List<Long> allFriendId(Long userId) {
        Example example = getExample();
        example.createCriteria().andCondition("user_id="+userId+" OR target_user_id="+userId);
        List<UserFriends> userFriends = selectByExample(example);
        Set<Long> allFriendIds = new HashSet<>();
        for(UserFriends it : userFriends){
            allFriendIds.add(it.getUserId());
            allFriendIds.add(it.getTargetUserId());
        }
        allFriendIds.remove(userId);
        return new ArrayList<>(allFriendIds);
    }

    /**
     * Counts rows in one direction, then the reverse only if none were found; a null id gives
     * false without querying.
     */
    @Override
    public boolean hasFriend(Long myID, Long uID) {
        if (myID!=null&&uID!=null) {
            UserFriends userFriends = new UserFriends();
            userFriends.setUserId(myID);
            userFriends.setTargetUserId(uID);
            int i = selectCount(userFriends);
            if (i<1){
                userFriends.setUserId(uID);
                userFriends.setTargetUserId(myID);
                i = selectCount(userFriends);
            }
            return i>0;
        }
        return false;
    }

    /**
     * Each side gets its own row pointing at the other, grouped under that side's first group or
     * left without a group.
     */
    @Override
    public void addFriendToDefGroup(Long myID, Long uID) {

        UserFriendsGroup userFriendsGroup = new UserFriendsGroup();
        userFriendsGroup.setUserId(myID);
        userFriendsGroup = userFriendsGroupService.selectFirst(userFriendsGroup);
        UserFriends friends = new UserFriends();
        friends.setUserId(myID);
        friends.setTargetUserId(uID);
        if (userFriendsGroup != null)
            friends.setGroupId(userFriendsGroup.getId());
        insert(friends);

        userFriendsGroup = new UserFriendsGroup();
        userFriendsGroup.setUserId(uID);
        userFriendsGroup = userFriendsGroupService.selectFirst(userFriendsGroup);
        friends = new UserFriends();
        friends.setUserId(uID);
        friends.setTargetUserId(myID);
        if (userFriendsGroup != null)
            friends.setGroupId(userFriendsGroup.getId());
        insert(friends);
    }

    /**
     * 返回与userId有好友关系的列表
     *
     * @param myID       关系所有人
     * @param userIds    可能是好友的人
     */
    @Override
    public List<Long> hasFriendsUIds(Long myID, List<Long> userIds) {
            UserFriends friends= new UserFriends();
            friends.setUserId(myID);
            Example example = getExample();
            example.createCriteria().andIn("targetUserId",userIds);
            List<UserFriends> select = selects(friends, example);
            Set<Long> ids = new HashSet<>();
            for (UserFriends it : select) {
                ids.add(it.getTargetUserId());
            }
            friends= new UserFriends();
            friends.setTargetUserId(myID);
            example = getExample();
            example.createCriteria().andIn("userId",userIds);
            select = selects(friends, example);
            for (UserFriends it : select) {
                ids.add(it.getUserId());
            }
        return new ArrayList<>(ids);
    }

    @Override
    public List<Long> findUserIdVideo(Long classifyId,List<Long> userIds){
        return mapper.findUserIdVideo(classifyId,userIds);
    }

}
