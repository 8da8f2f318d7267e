package com.zenviren.mapper;

import com.zenviren.entity.UserEducation;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 用户教育经历表
 */
public interface UserEducationMapper extends Mapper<UserEducation> {
}
