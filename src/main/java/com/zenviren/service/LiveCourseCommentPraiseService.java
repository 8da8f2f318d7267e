/*
 * Adds no methods; its whole contract is inherited from LiveCourseCommentPraiseMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.LiveCourseCommentPraiseMapper;

public interface LiveCourseCommentPraiseService extends LiveCourseCommentPraiseMapper {
}
