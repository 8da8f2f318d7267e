/*
 * Standard Base64 alphabet with padding; for example, the string ab encodes to YWI=.
 */
package com.selderen.utils

import java.util.Base64

/**
 * Base64 编码
 */
object Base64Util {
    @JvmStatic
    fun encoder(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    /** 按 UTF-8 取字节后编码 */
    @JvmStatic
    fun encoder(str: String): String = encoder(str.toByteArray(Charsets.UTF_8))
}
