package com.zenviren.mapper;

import com.zenviren.entity.UserInfo;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 用户详细信息表
 */
public interface UserInfoMapper extends Mapper<UserInfo> {
}
