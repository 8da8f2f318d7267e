package com.zenviren.mapper;

import com.zenviren.entity.CourseDetial;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 课程详情表
 */
public interface CourseDetialMapper extends Mapper<CourseDetial> {
}
