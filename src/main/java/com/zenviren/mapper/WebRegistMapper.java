package com.zenviren.mapper;

import com.zenviren.entity.WebRegist;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * (网页注册)
 */
public interface WebRegistMapper extends Mapper<WebRegist> {
}
