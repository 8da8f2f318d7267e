/*
 * Pairs a required list of User with a required list of LiveCourse.
 */
package com.zenviren.entity.po

import com.zenviren.entity.LiveCourse
import com.zenviren.entity.User

data class LiveCourseUserList(
	val users: List<User>,
	val liveCourses: List<LiveCourse>,
)
