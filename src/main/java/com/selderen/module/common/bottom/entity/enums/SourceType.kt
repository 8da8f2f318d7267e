/*
 * Tells web logins from app logins by the source request header, and writes the login token
 * cookie.
 */
package com.selderen.module.common.bottom.entity.enums

import javax.servlet.http.Cookie
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

/** 登录来源: 由请求头 source 给出, 缺省为 WEB */
enum class SourceType(val explain: String) {
    WEB("网页"), APP("客户端");

    companion object {
        /**
         * Compares the header to the constant names ignoring case, so app gives APP; a null
         * request, a missing header or an unknown value gives WEB.
         */
        @JvmStatic
        fun parse(request: HttpServletRequest?): SourceType =
            values().firstOrNull { it.name.equals(request?.getHeader("source"), true) } ?: WEB

        /** 把登录 token 写入 cookie (名为 token) */
        @JvmStatic
        fun addLoginCookie(type: SourceType, response: HttpServletResponse?, token: String) {
            response?.addCookie(Cookie("token", token).apply { path = "/" })
        }
    }
}
