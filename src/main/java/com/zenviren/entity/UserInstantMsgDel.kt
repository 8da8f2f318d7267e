package com.zenviren.entity

/** 用户单聊消息删除记录 (userId 删除了与 targetId 的消息) */
class UserInstantMsgDel : InstantMsgDel()
