/*
 * Plain CRUD service for UserTag rows: all behaviour comes from BaseServiceImpl, built on the
 * generic Mapper<UserTag> that the constructor injects.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.UserTag;
import com.zenviren.service.UserTagService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;
import com.selderen.module.common.mybatis.mapper.Mapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserTagServiceImpl extends BaseServiceImpl<UserTag> implements UserTagService {

	@Autowired
	public UserTagServiceImpl(Mapper<UserTag> mapper) {
		super(mapper);
	}

}
