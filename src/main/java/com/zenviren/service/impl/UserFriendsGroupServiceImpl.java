/*
 * Spring service that gives UserFriendsGroup the generic base-service operations;
 * UserFriendsServiceImpl uses it to find a user's first group.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.UserFriendsGroup;
import com.zenviren.mapper.UserFriendsGroupMapper;
import com.zenviren.service.UserFriendsGroupService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserFriendsGroupServiceImpl extends BaseServiceImpl<UserFriendsGroup> implements UserFriendsGroupService {

    @Autowired
    UserFriendsGroupServiceImpl(UserFriendsGroupMapper mapper) {
        super(mapper);
    }
    /**
     * Returns a new Example for UserFriendsGroup on every call, so criteria added by one caller
     * never leak into another query.
     */
    @Override
    public Example getExample() {
        return new Example(UserFriendsGroup.class);
    }


}
