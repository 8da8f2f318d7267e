package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 好友分组 */
data class UserFriendsGroup(var userId: Long? = null, var name: String? = null) : Base()
