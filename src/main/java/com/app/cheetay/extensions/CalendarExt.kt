/*
 * Extensions on java.util.Calendar that turn its instant into text, convert between milliseconds
 * and whole seconds, and move it to fixed points of its current day. Each formatter builds a new
 * SimpleDateFormat from one of the pattern constants below, uses the locale returned by
 * Utils.getSuitableLocale(), and only reads the receiver. The toDayStart, toDayMid and toDayEnd
 * functions instead change the receiver in place and keep its date and time zone.
 */
package com.app.cheetay.extensions

import com.app.cheetay.v2.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * In these patterns, MMM gives a short month name and MMMM a full one, HH is a 24-hour clock and
 * hh with a is a 12-hour clock with an AM/PM marker; names come out in the chosen locale.
 */
const val DATE_FORMAT = "MMM dd,yyyy"
const val DATE_TIME_12_FORMAT = "MMM dd,yyyy hh:mm a"
const val DATE_TIME_FORMAT = "MMM dd,yyyy HH:mm:ss"
const val DAY_MONTH_FORMAT = "dd MMMM"
const val DAY_MONTH_YEAR_FORMAT = "dd MMM, yyyy"
const val MONTH_DAY_FORMAT = "MMMM dd"
const val MONTH_DAY_YEAR_FORMAT = "MMMM dd, yyyy"
const val TIME_12_FORMAT = "hh:mm a"
const val TIME_FORMAT = "HH:mm:ss"
const val WEEKDAY_DAY_MONTH_YEAR_FORMAT = "EE, dd MMM yyyy"

fun Calendar.getFormattedTime(): String {
    return SimpleDateFormat(TIME_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedDate(): String {
    return SimpleDateFormat(DATE_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedDateTime(): String {
    return SimpleDateFormat(DATE_TIME_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getOrderLineDateTime(): String {
    return SimpleDateFormat(DATE_TIME_12_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedMonthDay(): String {
    return SimpleDateFormat(MONTH_DAY_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedMonthDayYear(): String {
    return SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedDayMonth(): String {
    return SimpleDateFormat(DAY_MONTH_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedDayMonthYear(): String {
    return SimpleDateFormat(DAY_MONTH_YEAR_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getFormattedTimeHourMinute(): String {
    return SimpleDateFormat(TIME_12_FORMAT, Utils.getSuitableLocale()).format(time)
}

fun Calendar.getWeekdayMonthYearFormat(): String {
    return SimpleDateFormat(WEEKDAY_DAY_MONTH_YEAR_FORMAT, Utils.getSuitableLocale()).format(time)
}

/**
 * getDisplayName can return null, and in that case the property reads "N/A".
 */
val Calendar.getDisplayDayOfWeek: String
    get() = getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Utils.getSuitableLocale()) ?: "N/A"

/**
 * Calendar represents time in milliseconds
 * This property holds time in seconds
 */

var Calendar.timeInSeconds: Long
    get() = timeInMillis / 1000
    set(value) {
        // The getter uses integer division and drops the milliseconds: 1,999 ms reads as 1 s, and
        // writing that back stores 1,000 ms.
        timeInMillis = value * 1000
    }

// Function forms of timeInSeconds; the JVM names keep them apart from its accessors.
@JvmName("timeInSecondsOf")
fun Calendar.getTimeInSeconds() = timeInSeconds

@JvmName("setTimeInSecondsOf")
fun Calendar.setTimeInSeconds(seconds: Long) {
    timeInSeconds = seconds
}

/**
 * Setting every time field to its actual minimum gives 00:00:00.000 of the receiver's current
 * date.
 */
fun Calendar.toDayStart() {
    this[Calendar.HOUR_OF_DAY] = this.getActualMinimum(Calendar.HOUR_OF_DAY)
    this[Calendar.MINUTE] = this.getActualMinimum(Calendar.MINUTE)
    this[Calendar.SECOND] = this.getActualMinimum(Calendar.SECOND)
    this[Calendar.MILLISECOND] = this.getActualMinimum(Calendar.MILLISECOND)
}

fun Calendar.toDayMid() {
    // With a maximum hour of 23, integer division gives 23 / 2 = 11, so this sets 11:00:00.000.
    this[Calendar.HOUR_OF_DAY] = this.getActualMaximum(Calendar.HOUR_OF_DAY) / 2
    this[Calendar.MINUTE] = this.getActualMinimum(Calendar.MINUTE)
    this[Calendar.SECOND] = this.getActualMinimum(Calendar.SECOND)
    this[Calendar.MILLISECOND] = this.getActualMinimum(Calendar.MILLISECOND)
}

fun Calendar.toDayEnd() {
    // Setting each field to its actual maximum gives 23:59:59.999 of the same date.
    this[Calendar.HOUR_OF_DAY] = this.getActualMaximum(Calendar.HOUR_OF_DAY)
    this[Calendar.MINUTE] = this.getActualMaximum(Calendar.MINUTE)
    this[Calendar.SECOND] = this.getActualMaximum(Calendar.SECOND)
    this[Calendar.MILLISECOND] = this.getActualMaximum(Calendar.MILLISECOND)
}
