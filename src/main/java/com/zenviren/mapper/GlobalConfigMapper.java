package com.zenviren.mapper;

import com.zenviren.entity.GlobalConfig;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 全局参数设置
 */
public interface GlobalConfigMapper extends Mapper<GlobalConfig> {
}
