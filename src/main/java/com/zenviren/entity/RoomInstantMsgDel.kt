package com.zenviren.entity

/** 群聊消息删除记录 (userId 删除了群 targetId 的消息) */
class RoomInstantMsgDel : InstantMsgDel()
