package com.zenviren.entity.po

/** 带宽统计 (仅作 GotyeService 签名类型) */
class BandwidthStati
