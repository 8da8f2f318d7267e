package com.zenviren.mapper;

import com.zenviren.entity.UnversityCourse;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 当前大学有哪些课程
 */
public interface UnversityCourseMapper extends Mapper<UnversityCourse> {
}
