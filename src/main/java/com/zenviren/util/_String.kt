package com.zenviren.util

import com.selderen.utils.Base64Util
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * 字符串URL解码
 */
fun String.URLDecode(charset: String = "UTF-8"): String = URLDecoder.decode(this, charset)

/**
 * 字符串URL解码
 */
fun String.URLDecode(charset: Charset): String = URLDecode(charset.name())

/**
 * 字符串转encoder
 */
fun String.URLEncoder(charset: String = "UTF-8"): String = URLEncoder.encode(this, charset)

/**
 * 字符串转encoder
 */
fun String.URLEncoder(charset: Charset): String = URLEncoder(charset.name())

/**
 * 转BASE64
 */
fun String.getBaseEncoder(): String = Base64Util.encoder(this)
