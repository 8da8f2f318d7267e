/*
 * Holds an optional list of User entries and an optional classifyId.
 */
package com.zenviren.entity.po

import com.zenviren.entity.User

data class LiveCourseUser(
	val users: List<User>?=null,
	val classifyId: Long? = null,
)
