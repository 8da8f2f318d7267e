package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

/** 直播课程收藏 */
class LiveCourseCollection : Base()
