package com.selderen.module.common.bottom

import com.selderen.module.common.bottom.entity.Base

/** 实体列表的 id 列表 */
fun <T : Base> List<T>.toId(): List<Long> = map { it.id }
