package com.zenviren.mapper;

import com.zenviren.entity.TagLibrary;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 标签表
 */
public interface TagLibraryMapper extends Mapper<TagLibrary> {
}
