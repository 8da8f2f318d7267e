/*
 * Entity linking a message id to a user id, extending Base.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

data class UserSystemMsgRead (
        var msgId:Long? = null,
        var userId:Long? = null
):Base()
