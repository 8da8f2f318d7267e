package com.zenviren.mapper;

import com.zenviren.entity.SpecColumn;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 栏目表
 */
public interface SpecColumnMapper extends Mapper<SpecColumn> {
}
