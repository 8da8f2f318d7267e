package com.zenviren.mapper;

import com.zenviren.entity.StarOrder;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 需求表
 */
public interface StarOrderMapper extends Mapper<StarOrder> {
}
