package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 课程详情 */
class CourseDetial : Base()
