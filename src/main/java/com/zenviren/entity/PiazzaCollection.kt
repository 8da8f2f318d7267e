package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 广场动态收藏 */
data class PiazzaCollection(var userId: Long? = null,
                            var piazzaId: Long? = null) : Base()
