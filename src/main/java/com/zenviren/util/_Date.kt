package com.zenviren.util

import com.selderen.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 距离天数
 * @param endDate Date
 * @return Int
 */
fun Date.daysBetween(endDate: Date): Int {
    // Formatting then reparsing drops the time of day, so both dates count from local midnight.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val start = sdf.parse(sdf.format(this))
    val end = sdf.parse(sdf.format(endDate))

    val cal = Calendar.getInstance()
    cal.time = start
    val time1 = cal.timeInMillis
    cal.time = end
    val time2 = cal.timeInMillis
    // Positive when endDate is later, e.g. the 1st to the 3rd gives 2. Rounded, so a 23- or 25-hour
    // day across a daylight-saving switch still counts as one.
    val betweenDays = Math.round((time2 - time1) / (1000.0 * 3600 * 24)) //转化成天

    return betweenDays.toInt()
}

/**
 * 时间差
 * @receiver Date
 * @param endDate Date
 * @return Long
 */
fun Date.secondBetween(endDate: Date): Long {
    // Positive when this is after endDate, the opposite sign to daysBetween; division truncates
    // toward zero.
    return (this.time - endDate.time) / 1000
}

/**
 * 时间差
 * @receiver Date
 * @param endDate Date
 * @return Long
 */
fun Date.minuteBetween(endDate: Date): Long {
    // Each step truncates, e.g. 119 seconds gives 1 minute.
    return this.secondBetween(endDate) / 60
}

/**
 * 时间差（小时）
 * @receiver Date
 * @param endDate Date
 * @return Long
 */
fun Date.hoursBetween(endDate: Date): Long {
    return this.minuteBetween(endDate) / 60
}

/**
 * 时间添加 小时
 * @receiver Date
 * @param sum Int
 * @return Date
 */
fun Date.addHours(sum: Int): Date {
    val nowTime = Calendar.getInstance()
    nowTime.time = this
    // Overflow rolls into days, months and years; a negative sum moves back.
    nowTime.add(Calendar.HOUR_OF_DAY, sum)
    return nowTime.time
}

/**
 * 时间添加 天
 * @receiver Date
 * @param sum Int
 * @return Date
 */
fun Date.addDays(sum: Int): Date {
    val nowTime = Calendar.getInstance()
    nowTime.time = this
    // Crosses month and year ends, e.g. adding 1 on the last day of a year gives the next year's
    // first day.
    nowTime.add(Calendar.DAY_OF_YEAR, sum)
    return nowTime.time
}

/**
 * 时间添加 月
 * @receiver Date
 * @param sum Int
 * @return Date
 */
fun Date.addMouths(sum: Int): Date {
    val nowTime = Calendar.getInstance()
    nowTime.time = this
    // Calendar clamps to the month's last day, e.g. the 31st of January plus one month lands on
    // February 28 or 29.
    nowTime.add(Calendar.MONTH, sum)
    return nowTime.time
}

/**
 * 时间添加 季度
 * @receiver Date
 * @param sum Int
 * @return Date
 */
fun Date.addSeasons(sum: Int): Date {
    // One season is three months, so the same end-of-month clamping applies.
    return addMouths(sum*3)
}

/**
 * 时间添加 年
 * @receiver Date
 * @param sum Int
 * @return Date
 */
fun Date.addYears(sum: Int): Date {
    val nowTime = Calendar.getInstance()
    nowTime.time = this
    nowTime.add(Calendar.YEAR, sum)
    return nowTime.time
}

/**
 * 时间添加 分钟
 * @receiver Date
 * @param sum Int
 * @return Date
 */
fun Date.addMinutes(sum: Int): Date {
    val nowTime = Calendar.getInstance()
    nowTime.time = this
    nowTime.add(Calendar.MINUTE, sum)
    return nowTime.time
}

/**
 * 当对应属性覆盖 (时间)
 * @receiver Date
 * @param enums Array<Int>
 * @param date Date
 * @param isThis Boolean true: 当前属性覆盖 false:覆盖当前属性
 * @return Date
 */
fun Date.cover(enums: Array<Int> = arrayOf(), date: Date, isThis: Boolean = false): Date {
    val thisIns = Calendar.getInstance()
    val targetIns = Calendar.getInstance()
    var thisDate = this
    var target = date
    // With isThis false, date keeps its other fields and takes the listed ones from this; true
    // swaps the roles.
    if (isThis) {
        thisDate = date
        target = this
    }
    thisIns.time = thisDate
    targetIns.time = target
    // Only the listed fields are copied; an empty enums returns target unchanged.
    for (field in enums) {
        targetIns.set(field,thisIns.get(field))
    }
    return targetIns.time
}

/**
 * 当对应属性覆盖 (时间)
 * @receiver Date
 * @param enums Array<CalendarAttr>
 * @param date Date
 * @param isThis Boolean
 * @return Date
 */
fun Date.cover(enums: Array<CalendarAttr> = arrayOf(), date: Date, isThis: Boolean = false): Date {
    // Maps each constant to its Calendar field number, then delegates to the Int overload.
    var fields = arrayOf<Int>()
    enums.forEach {
        fields = fields.plus(it.calendar)
    }
    return cover(fields, date, isThis)
}

/**
 * 时间格式化
 * @receiver Date
 * @param format String
 * @return String
 */
fun Date.format(format: String): String {
    return DateUtils.format(format, this)
}
