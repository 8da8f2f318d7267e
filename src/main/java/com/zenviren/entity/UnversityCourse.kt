package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 大学课程 */
class UnversityCourse : Base()
