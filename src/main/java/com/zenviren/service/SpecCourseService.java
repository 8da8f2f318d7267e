/*
 * Adds no methods; its whole contract is inherited from SpecCourseMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.SpecCourseMapper;

public interface SpecCourseService extends SpecCourseMapper {
}
