package com.zenviren.entity.po

/** 直播平台应用用户 (仅作 GotyeService 签名类型) */
class GotyeUser
