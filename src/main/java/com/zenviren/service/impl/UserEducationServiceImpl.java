/*
 * Spring service that gives UserEducation the generic base-service operations, with
 * UserEducationMapper injected through the constructor.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.UserEducation;
import com.zenviren.mapper.UserEducationMapper;
import com.zenviren.service.UserEducationService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserEducationServiceImpl extends BaseServiceImpl<UserEducation> implements UserEducationService{
	@Autowired
	UserEducationServiceImpl(UserEducationMapper mapper) {
		super(mapper);
	}
	/**
	 * Returns a new Example each call, so criteria a caller adds do not carry over.
	 */
	@Override
	public Example getExample() {
		return new Example(UserEducation.class);
	}
}
