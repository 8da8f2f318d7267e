/*
 * Bundles a LiveCourses record with a sign count, an optional User and Collage, and boolean flags;
 * every field except po has a default of zero, null or false.
 */
package com.zenviren.entity.po

import com.zenviren.entity.Collage
import com.zenviren.entity.LiveCourses
import com.zenviren.entity.User

data class LiveCourseDetail(
    val po: LiveCourses,
    val signSum: Int = 0,
    val user: User?=null,
    val isEdit: Boolean = false,
    val isMy: Boolean = false,
    val enroll: Boolean = false,
    val coll: Boolean = false,
    val collage: Boolean = false,
    val collageInfo: Collage? = null,
)
