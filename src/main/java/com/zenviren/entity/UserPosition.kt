package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户位置 */
class UserPosition : Base()
