package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 群聊成员 */
data class UserChatRoomStaff(var roomId: Long? = null, var userId: Long? = null) : Base() {
    /** 成员用户 (非列) */
    @Transient
    var user: User? = null
}
