package com.zenviren.entity.po

import com.zenviren.entity.LiveCourseCollection

/**
 * 直播课程带有收藏信息
 */
data class LiveCourseCollectionDetail(val po: LiveCourseDetail, val coll: LiveCourseCollection) {
}
