/*
 * Handles PiazzaGive records through the inherited base service. Two custom mapper queries return
 * GiveUser rows: newsGive receives size and piazzaId, and toMyGive receives a user id.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.PiazzaGive;
import com.zenviren.entity.po.GiveUser;
import com.zenviren.mapper.PiazzaGiveMapper;
import com.zenviren.service.PiazzaGiveService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class PiazzaGiveServiceImpl extends BaseServiceImpl<PiazzaGive> implements PiazzaGiveService {

	/**
	 * The mapper is kept because the base service lacks the two custom queries.
	 */
	PiazzaGiveMapper mapper;

	@Autowired
	PiazzaGiveServiceImpl(PiazzaGiveMapper mapper) {
		super(mapper);
		this.mapper = mapper;
	}

	/**
	 * This supplies the criteria object that the inherited example-based queries use for
	 * PiazzaGive.
	 */
	@Override
	public Example getExample() {
		return new Example(PiazzaGive.class);
	}

	@Override
	public List<GiveUser> newsGive(Integer size, Long piazzaId) {

		return mapper.newsGive(size, piazzaId);
	}

	@Override
	public List<GiveUser> toMyGive(Long uID) {
		return mapper.toMyGive(uID);
	}
}
