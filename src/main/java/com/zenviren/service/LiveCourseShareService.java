/*
 * Adds no methods; its whole contract is inherited from LiveCourseShareMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.LiveCourseShareMapper;

public interface LiveCourseShareService extends LiveCourseShareMapper {
}
