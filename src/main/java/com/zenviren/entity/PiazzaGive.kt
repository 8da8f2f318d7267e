package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 广场动态送花记录 (sum 为数量) */
data class PiazzaGive(var userId: Long? = null,
                      var piazzaId: Long? = null,
                      var sum: Int? = null) : Base()
