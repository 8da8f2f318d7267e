/*
 * Whether a notice is shown or hidden on the front end.
 */
package com.zenviren.entity.enums

enum class NoticeStatus(val explain: String) {
    SHOW("前端显示"),
    HIDE("前端隐藏");

}
