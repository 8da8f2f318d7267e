package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 用户标签 */
class UserTag : Base()
