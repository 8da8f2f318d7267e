/*
 * Spring service for VideoShare records that adds nothing beyond BaseServiceImpl: the constructor
 * hands the injected VideoShareMapper to the base class, and getExample gives it a tk.mybatis
 * Example bound to VideoShare for criteria queries.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.VideoShare;
import com.zenviren.mapper.VideoShareMapper;
import com.zenviren.service.VideoShareService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 
 *分享Service实现类
 */
@Service
public class VideoShareServiceImpl extends BaseServiceImpl<VideoShare> implements VideoShareService{
	@Autowired
	VideoShareServiceImpl (VideoShareMapper mapper) {
		super(mapper);
	}

	@Override
	public Example getExample() {
		return new Example(VideoShare.class);
	}

}
