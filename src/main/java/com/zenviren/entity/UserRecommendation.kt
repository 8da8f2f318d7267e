package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户推荐记录 */
data class UserRecommendation(var userId: Long? = null) : Base()
