/*
 * Group operation kinds and their outcomes, each with a Chinese explain label.
 */
package com.zenviren.entity.enums

enum class OperateType(val explain: String) {
    INVITATION("邀请"),
    TIREN("踢人"),
    DISSOLUTION("解散"),
    ASSIGNMENT("转让"),
    APPLY("申请"),
    SUCCESS("成功"),
    FALSE("失败");

}
