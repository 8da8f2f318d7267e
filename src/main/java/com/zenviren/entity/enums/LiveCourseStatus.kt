/*
 * Live course lifecycle: not yet started, broadcasting, then ended, with Chinese labels.
 */
package com.zenviren.entity.enums

enum class LiveCourseStatus(val explain: String) {
    TRAILER("未开播"),
    DIRECT_SEEDING("直播中"),
    REVIEW("直播结束");

}
