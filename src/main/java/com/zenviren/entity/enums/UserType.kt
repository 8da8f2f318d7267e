/*
 * Account kinds: teacher or ordinary user, each with a Chinese label.
 */
package com.zenviren.entity.enums

enum class UserType(val explain: String) {
    TEACHER("老师"),
    USER("用户");

}
