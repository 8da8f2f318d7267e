/*
 * UnversityCourse service contract that is identical to UnversityCourseMapper, with no additions.
 */
package com.zenviren.service

import com.zenviren.mapper.UnversityCourseMapper

interface UnversityCourseService  : UnversityCourseMapper
