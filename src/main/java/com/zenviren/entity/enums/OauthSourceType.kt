/*
 * Third-party login sources, QQ or WeChat, each with a display label.
 */
package com.zenviren.entity.enums

enum class OauthSourceType(val explain: String) {
    QQ("QQ"),
    WECHAT("微信");

}
