/*
 * Video review states: approved, submitted for review, or rejected, with labels.
 */
package com.zenviren.entity.enums

enum class VideoStatus(val explain: String) {
    AUDITED("审核通过"),
    AUDIT("已提交"),
    NOT_PASS("审核未通过");

}
