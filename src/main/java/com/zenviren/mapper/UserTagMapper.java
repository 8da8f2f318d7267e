package com.zenviren.mapper;

import com.zenviren.entity.UserTag;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 用户标签
 */
public interface UserTagMapper extends Mapper<UserTag> {
}
