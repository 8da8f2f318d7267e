package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 用户好友关系 */
data class UserFriends(var userId: Long? = null, var targetUserId: Long? = null, var groupId: Long? = null) : Base() {
    /** 好友用户 (非列) */
    @Transient
    var targetUser: User? = null
}
