package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 栏目中关联的专辑 */
class SpecCourse : Base()
