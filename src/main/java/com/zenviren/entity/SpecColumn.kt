package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 栏目 */
class SpecColumn : Base()
