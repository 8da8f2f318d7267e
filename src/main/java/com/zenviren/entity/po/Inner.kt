package com.zenviren.entity.po

/** 微信用户附带的内部信息 (WechatUserPo 仅作类型使用) */
class Inner
