package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 标签库 */
class TagLibrary : Base()
