/*
 * Spring service for VideoGive records: generic CRUD comes from BaseServiceImpl through the
 * injected VideoGiveMapper, and getExample supplies the tk.mybatis criteria object bound to
 * VideoGive. The two list queries pass straight through to the same mapper, which is also kept in
 * its own field for that reason.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.VideoGive;
import com.zenviren.entity.po.GiveUser;
import com.zenviren.mapper.VideoGiveMapper;
import com.zenviren.service.VideoGiveService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 
 *点赞Service实现类
 */
@Service
public class VideoGiveServiceImpl extends BaseServiceImpl<VideoGive> implements VideoGiveService{
	VideoGiveMapper mapper ;
	@Autowired
	VideoGiveServiceImpl (VideoGiveMapper mapper) {
		super(mapper);
		this.mapper = mapper;
	}

	@Override
	public Example getExample() {
		return new Example(VideoGive.class);
	}

	@Override
	public List<GiveUser> newsGive(Integer size, Long videoId) {
		return mapper.newsGive(size,videoId);
	}

	@Override
	public List<GiveUser> toMyGive(Long uID) {
		return mapper.toMyGive(uID);
	}

}
