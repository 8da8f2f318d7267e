package com.zenviren.entity

import com.zenviren.entity.enums.OperateType
import com.zenviren.entity.enums.RoomDynamicStatus
import com.selderen.module.common.bottom.entity.Base

/** 群聊动态 (邀请等操作) */
data class UserChatRoomDynamic(var roomId: Long? = null,
                               var operateUserId: Long? = null,
                               var targetUserId: Long? = null,
                               var operate: OperateType? = null,
                               var status: RoomDynamicStatus? = null) : Base()
