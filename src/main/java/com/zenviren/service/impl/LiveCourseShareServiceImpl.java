/*
 * Wires LiveCourseShareMapper into the inherited base service and supplies an Example over
 * LiveCourseShare for criteria queries; nothing else is added.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.LiveCourseShare;
import com.zenviren.mapper.LiveCourseShareMapper;
import com.zenviren.service.LiveCourseShareService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class LiveCourseShareServiceImpl extends BaseServiceImpl<LiveCourseShare> implements LiveCourseShareService {

	@Autowired
	LiveCourseShareServiceImpl(LiveCourseShareMapper mapper) {
		super(mapper);
	}

	@Override
	public Example getExample() {
		return new Example(LiveCourseShare.class);
	}
}
