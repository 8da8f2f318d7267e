package com.zenviren.entity.po

/** 直播平台房间 (仅作 GotyeService 签名类型) */
class GotyeRoom
