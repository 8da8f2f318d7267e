package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户账单 */
class UserBill : Base()
