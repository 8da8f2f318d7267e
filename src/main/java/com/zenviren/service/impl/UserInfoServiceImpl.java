/*
 * Keeps per-user statistics such as grade and received gift sum on top of the generic base
 * service. Rows are found by userId. fillUserInfo attaches User records from userService, and
 * addGiftSum updates the sum inside a transaction on a locked row.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.User;
import com.zenviren.entity.UserInfo;
import com.zenviren.mapper.UserInfoMapper;
import com.zenviren.service.UserInfoService;
import com.zenviren.service.UserService;
import com.selderen.core.json.ParameterException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserInfoServiceImpl extends BaseServiceImpl<UserInfo> implements UserInfoService{

	@Autowired
	private UserService userService;
	
	@Autowired
	UserInfoServiceImpl(UserInfoMapper mapper) {
		super(mapper);
	}
	@Override
	public Example getExample() {
		return new Example(UserInfo.class);
	}

	/**
	 * Batches all user ids into one userService query and sets each matched User on the same
	 * objects, which are returned.
	 */
	@Override
	public List<UserInfo> fillUserInfo(List<UserInfo> userInfos) {
        List<Long> ids = new ArrayList<>();
        for (UserInfo u : userInfos) {
            ids.add(u.getUserId());
        }
        List<User> us = userService.selectsByIds(ids);
        for (UserInfo u : userInfos) {
            for (User o : us) {
                if (Objects.equals(o.getId(), u.getUserId())) {
                    u.setUser(o);
                    break;
                }
            }
        }
		return userInfos;
	}

	/**
	 * Looks the row up by userId, failing with a ParameterException if absent, adds number to the
	 * locked value and updates only that column. For a sum of 10 and number 3 it stores 13; zero
	 * updated rows also throw.
	 */
	@Override
	@Transactional
	public void addGiftSum(Long userId, Integer number) {
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId(userId);
		UserInfo current = selectOne(userInfo);
		if(null == current){
			throw new ParameterException("\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
		}
		// Read again with the row locked until commit, so gifts to the same user at the same time
		// add up one after another.
		current = selectByPrimaryKeyForUpdate(current.getId());
		UserInfo update = new UserInfo();
		update.setId(current.getId());
		update.setGetGiftSum(current.getGetGiftSum()+number);
		int i = updateByPrimaryKeySelective(update);
		if(i<=0){
			throw new ParameterException("\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
		}
	}

	/**
	 * 初始化用户信息（等级、礼物数置0），不存在时插入
	 */
	@Override
	public void gender(Long uid, UserInfo info) {
		// The passed info is altered even when a row already exists; only an absent user gets the
		// insert, so an existing row's grade and gift sum stay unchanged.
		if (info == null)
			info = new UserInfo();
		info.setUserId(uid);
		info.setGrade(0);
		info.setGetGiftSum(0);

		UserInfo infoSelect = new UserInfo();
		infoSelect.setUserId(uid);
		if (selectCount(infoSelect)<1) {
			insert(info);
		}
	}
}
