/*
 * Video categories: plain video, course, activity, or live, each with Chinese labels.
 */
package com.zenviren.entity.enums

enum class VideoType(val explain: String) {
    VIDEO("视频"),
    CURRICULUM("课程"),
    ACTIVITY("活动"),
    REVIEW("直播");

}
