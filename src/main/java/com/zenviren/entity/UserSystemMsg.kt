package com.zenviren.entity

import com.zenviren.entity.enums.MsgType
import com.selderen.module.common.bottom.entity.Base
import javax.persistence.Transient

/** 系统消息 (userId 为空时为全体消息) */
data class UserSystemMsg(var title: String? = null,
                         var content: String? = null,
                         var userId: Long? = null,
                         var type: MsgType? = null,
                         var msgRead: Boolean? = null) : Base() {
    /** 随消息发送的推送 (非列) */
    @Transient
    var push: Push<Any>? = null
    /** 已读记录 (非列) */
    @Transient
    var read: UserSystemMsgRead? = null
}
