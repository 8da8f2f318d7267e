package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 需求 */
class StarOrder : Base()
