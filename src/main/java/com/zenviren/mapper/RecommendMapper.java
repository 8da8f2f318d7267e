package com.zenviren.mapper;

import com.zenviren.entity.Recommend;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 推荐记录表
 */
public interface RecommendMapper extends Mapper<Recommend> {
}
