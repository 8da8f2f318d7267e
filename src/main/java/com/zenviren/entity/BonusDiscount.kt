package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 优惠券 */
class BonusDiscount : Base()
