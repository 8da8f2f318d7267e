/*
 * Generic CRUD service for VideoCollection rows, built on VideoCollectionMapper; its only addition
 * builds tk.mybatis Example criteria bound to VideoCollection.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.VideoCollection;
import com.zenviren.mapper.VideoCollectionMapper;
import com.zenviren.service.VideoCollectionService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class VideoCollectionServiceImpl extends BaseServiceImpl<VideoCollection> implements VideoCollectionService {

    @Autowired
    VideoCollectionServiceImpl(VideoCollectionMapper mapper) {
        super(mapper);
    }

		/**
		 * Returns a new Example on every call, so criteria added by one caller never leak into
		 * another.
		 */
		@Override
		public Example getExample() {
				return new Example(VideoCollection.class);
    }
}
