/*
 * Adds no methods; its whole contract is inherited from CourseDetialMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.CourseDetialMapper;

public interface CourseDetialService extends CourseDetialMapper {
}
