/*
 * Media kind of a notice: image or video, with Chinese labels.
 */
package com.zenviren.entity.enums

enum class NoticeType(val explain: String) {
    IMG("图片"),
    VIDEO("视频");

}
