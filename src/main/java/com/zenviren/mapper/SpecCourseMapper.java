package com.zenviren.mapper;

import com.zenviren.entity.SpecCourse;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * 栏目中关联的专辑表
 */
public interface SpecCourseMapper extends Mapper<SpecCourse> {
}
