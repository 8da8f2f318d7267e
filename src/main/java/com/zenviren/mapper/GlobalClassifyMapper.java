package com.zenviren.mapper;

import com.zenviren.entity.GlobalClassify;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 分类表
 */
public interface GlobalClassifyMapper extends Mapper<GlobalClassify> {
}
