package com.zenviren.mapper;

import com.zenviren.entity.Unversity;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 大学
 */
public interface UnversityMapper extends Mapper<Unversity> {
}
