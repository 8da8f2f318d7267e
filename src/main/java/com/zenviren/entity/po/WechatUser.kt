package com.zenviren.entity.po

/** 微信用户 (WechatUserPo 仅作类型使用) */
class WechatUser
