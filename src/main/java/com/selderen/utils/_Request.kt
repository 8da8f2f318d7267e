/*
 * Picks the client address from proxy headers: X-Forwarded-For of unknown, A, B gives A, and a
 * blank X-Real-IP falls through to remoteAddr.
 */
package com.selderen.utils

import javax.servlet.http.HttpServletRequest

/**
 * 访问者 IP：先取 X-Forwarded-For 的首个地址，再取 X-Real-IP，最后取连接地址
 */
fun HttpServletRequest.requestIpAddress(): String {
    val forwarded = getHeader("X-Forwarded-For")?.split(",")?.map { it.trim() }
        ?.firstOrNull { it.isNotEmpty() && !it.equals("unknown", true) }
    return forwarded ?: getHeader("X-Real-IP")?.takeIf { it.isNotBlank() } ?: remoteAddr
}
