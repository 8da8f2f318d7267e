package com.zenviren.util

import java.util.Date

/**
 * 时间转为执行符
 */
object QuartzUtil {
    fun fixedTimeToCron(date: Date): String {
        // Second, minute, hour, day, month, day-of-week ("?": any), year, in Quartz field order.
        val format = "ss mm HH dd MM ? yyyy"
        return date.format(format)
    }
}
