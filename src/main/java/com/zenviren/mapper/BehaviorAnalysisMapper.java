package com.zenviren.mapper;

import com.zenviren.entity.BehaviorAnalysis;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 *用户行为分析
 */
public interface BehaviorAnalysisMapper extends Mapper<BehaviorAnalysis> {
}
