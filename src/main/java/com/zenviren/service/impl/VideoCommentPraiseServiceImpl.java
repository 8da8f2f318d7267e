/*
 * Generic CRUD service for praise rows on video comments; VideoCommentServiceImpl uses its
 * getExample to query praises by commentId when marking which comments a viewer has praised.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.VideoCommentPraise;
import com.zenviren.mapper.VideoCommentPraiseMapper;
import com.zenviren.service.VideoCommentPraiseService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class VideoCommentPraiseServiceImpl extends BaseServiceImpl<VideoCommentPraise> implements VideoCommentPraiseService {

    @Autowired
    VideoCommentPraiseServiceImpl(VideoCommentPraiseMapper mapper) {
        super(mapper);
    }

		/**
		 * A fresh Example per call keeps each caller's criteria separate.
		 */
		@Override
		public Example getExample() {
				return new Example(VideoCommentPraise.class);
    }
	
}
