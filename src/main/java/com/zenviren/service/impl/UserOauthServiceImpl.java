/*
 * Spring service that gives UserOauth the generic base-service operations, with UserOauthMapper
 * injected through the constructor and a fresh Example for each query.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.UserOauth;
import com.zenviren.mapper.UserOauthMapper;
import com.zenviren.service.UserOauthService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserOauthServiceImpl extends BaseServiceImpl<UserOauth> implements UserOauthService{
	@Autowired
	UserOauthServiceImpl(UserOauthMapper mapper) {
		super(mapper);
	}
	@Override
	public Example getExample() {
		return new Example(UserOauth.class);
	}
}
