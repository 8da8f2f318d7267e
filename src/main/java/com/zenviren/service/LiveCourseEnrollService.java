/*
 * Extends LiveCourseEnrollMapper with two per-course counts and a per-user enrollment check.
 */
package com.zenviren.service;

import com.zenviren.mapper.LiveCourseEnrollMapper;

public interface LiveCourseEnrollService extends LiveCourseEnrollMapper  {
    int courseNumber(Long courseId);
    int courseJoinNumber(Long courseId);
    boolean isEnroll(Long userId,Long courseId);
}
