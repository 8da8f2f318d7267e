package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

//删除状态
data class UserSystemMsgDel (
        var userId:Long? = null,
        var msgId:Long? = null
):Base()
