package com.zenviren.mapper;

import com.zenviren.entity.Feedback;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 意见反馈表
 */
public interface FeedbackMapper extends Mapper<Feedback> {
}
