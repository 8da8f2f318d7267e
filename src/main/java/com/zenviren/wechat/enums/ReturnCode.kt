/*
 * Two return outcomes, SUCCESS and FAIL, each with a mutable Chinese label.
 */
package com.zenviren.wechat.enums

enum class ReturnCode (msg: String) {
    SUCCESS("成功"),
    FAIL("失败"),
    ;

    var msg = msg
}
