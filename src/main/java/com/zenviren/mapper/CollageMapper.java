package com.zenviren.mapper;

import com.zenviren.entity.Collage;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 团购表
 */
public interface CollageMapper extends Mapper<Collage> {
}
