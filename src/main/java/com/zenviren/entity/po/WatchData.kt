/*
 * Bundles a room id, its LiveCourse, a nickname and a password, all mutable.
 */
package com.zenviren.entity.po

import com.zenviren.entity.LiveCourse

data class WatchData(
  var roomId: Long,
  var room: LiveCourse,
  var nickname: String,
  var password: String
)
