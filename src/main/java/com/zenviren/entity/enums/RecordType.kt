/*
 * What a record refers to: a video, a video comment, or a live comment.
 */
package com.zenviren.entity.enums

enum class RecordType(val explain: String) {
    VIDEO("视频"),
    VCOMMENT("视频评论"),
    LCOMMENT("直播评论");

}
