package com.zenviren.mapper;

import com.zenviren.entity.UserOauth;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 用户第三方登陆信息表
 */
public interface UserOauthMapper extends Mapper<UserOauth> {
}
