package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户行为分析记录 */
data class BehaviorAnalysis(var behaviorType: String? = null,
                            var conType: String? = null,
                            var userId: Long? = null) : Base()
