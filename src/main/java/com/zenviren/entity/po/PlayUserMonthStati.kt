package com.zenviren.entity.po

/** 每月观看用户统计 (仅作 GotyeService 签名类型) */
class PlayUserMonthStati
