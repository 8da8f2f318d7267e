package com.zenviren.entity.po

/** 观看用户统计 (仅作 GotyeService 签名类型) */
class PlayUserStati
