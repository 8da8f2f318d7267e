/*
 * Creates a new SimpleDateFormat per call, because instances are not thread-safe; the default
 * locale and time zone apply.
 */
package com.selderen.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 日期格式化
 */
object DateUtils {
    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern).format(date)
}
