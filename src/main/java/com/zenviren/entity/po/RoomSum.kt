package com.zenviren.entity.po

/**
 * 群成员人数: id 为群主键, sum 为人数 (默认值供 MyBatis 无参构造)
 */
data class RoomSum(var id: Long = 0, var sum: Int = 0)
