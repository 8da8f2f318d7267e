/*
 * Separates system-generated messages from user-sent ones, each with a Chinese label.
 */
package com.zenviren.entity.enums

enum class MsgType(val explain: String) {
    SYSTEM("系统消息"),
    USER("用户消息");

}
