/*
 * Adds no methods; its whole contract is inherited from LiveCourseCollectionMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.LiveCourseCollectionMapper;

public interface LiveCourseCollectionService extends LiveCourseCollectionMapper {
}
