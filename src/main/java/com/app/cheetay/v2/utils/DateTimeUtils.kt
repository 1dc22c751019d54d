/*
 * Turns epoch-second timestamps into display strings and does small date arithmetic with
 * java.util.Calendar. Most formatters follow one pattern: take a fresh Calendar in the default
 * time zone, set it to the given seconds, and hand it to a Calendar formatting extension. The
 * other helpers compare a time with the current clock or with another time, or build a new
 * Calendar from parts of others. None of them changes a Calendar that is passed in.
 */
package com.app.cheetay.v2.utils

import android.text.format.DateUtils
import android.widget.TextView
import com.app.cheetay.extensions.getFormattedDate
import com.app.cheetay.extensions.getFormattedDateTime
import com.app.cheetay.extensions.getFormattedDayMonth
import com.app.cheetay.extensions.getFormattedMonthDay
import com.app.cheetay.extensions.getFormattedMonthDayYear
import com.app.cheetay.extensions.getFormattedTime
import com.app.cheetay.extensions.getFormattedTimeHourMinute
import com.app.cheetay.extensions.getOrderLineDateTime
import com.app.cheetay.extensions.getTimeInSeconds
import com.app.cheetay.extensions.getWeekdayMonthYearFormat
import com.app.cheetay.extensions.setTimeInSeconds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object DateTimeUtils {

    fun getFormatedTime(seconds:Long):String{
        val calendar = Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getFormattedTime()
    }

    fun getFormattedDate(seconds:Long):String{
        val calendar = Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getFormattedDate()
    }

    fun getFormattedDayMonth(seconds:Long):String{
        val calendar = Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getFormattedDayMonth()
    }

    fun getFormattedTimeHourMinute(seconds: Long):String{
        val calendar=Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getFormattedTimeHourMinute()
    }

    /**
     * A zero timestamp yields "N/A" instead of a formatted epoch date.
     */
    fun getFormattedDateTime(seconds:Long):String{
       return if (seconds == 0L){
           "N/A"
       }else{
           val calendar = Calendar.getInstance()
           calendar.setTimeInSeconds(seconds)
           return calendar.getFormattedDateTime()
       }
    }

    fun getOrderLineDateTime(seconds: Long):String{
        val calendar = Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getOrderLineDateTime()
    }

    fun getFormattedMonthDay(seconds: Long):String{
        val calendar = Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getFormattedMonthDay()
    }

    /**
     * Minutes are truncated, so 59 seconds left already reads "0 mins". Up to 120 minutes gives "N
     * mins". From 121 to 600 the time is split into hours and minutes, so 135 gives "2 Hours 15
     * minutes". Above 600 the promised date itself is returned. Only that last branch writes to
     * textView; the others leave it as it was.
     */
    fun getOrderRemainingTime(promiseTime: Long, textView: TextView?): String {
        val currentTime = Calendar.getInstance().getTimeInSeconds()
        val remainingTime = promiseTime - currentTime
        val remainingTimeInMin = remainingTime / 60

        return when {
            remainingTimeInMin > 0 -> when {
                remainingTimeInMin > 120 -> {
                    if (remainingTimeInMin > 600) {
                        val promiseDateCalendar = Calendar.getInstance().also {
                            it.setTimeInSeconds(promiseTime)
                        }
                        textView?.text = "Will be delivered on"
                        promiseDateCalendar.getFormattedDateTime()
                    } else {
                        val hours = remainingTimeInMin / 60
                        val leftOverMin = remainingTimeInMin % 60
                        "$hours Hours $leftOverMin minutes"
                    }
                }
                else -> "$remainingTimeInMin mins"
            }
            else -> "0 mins"
        }
    }

    fun getPrettyTime(time: String): String {
        // The pattern has no zone, so the string is read in the device's default time zone; text
        // that does not match makes parse throw ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Utils.suitableLocale)
        val date: Date? = dateFormat.parse(time)
        val actualTimeStamp = date?.time ?: 0L

        val currentTime = Calendar.getInstance().timeInMillis

        // A time in the future makes this negative, so it falls into the first branch and prints
        // negative seconds.
        val differenceInMilli = currentTime - actualTimeStamp

        // Each branch divides by the unit of its own bracket and truncates; 90 minutes is not
        // under an hour but is under a day, so it prints "1h".
        return when {
            differenceInMilli < DateUtils.MINUTE_IN_MILLIS -> "${differenceInMilli / DateUtils.SECOND_IN_MILLIS}s"
            differenceInMilli < DateUtils.HOUR_IN_MILLIS -> "${differenceInMilli / DateUtils.MINUTE_IN_MILLIS}m"
            differenceInMilli < DateUtils.DAY_IN_MILLIS -> "${differenceInMilli / DateUtils.HOUR_IN_MILLIS}h"
            differenceInMilli < DateUtils.WEEK_IN_MILLIS -> "${differenceInMilli / DateUtils.DAY_IN_MILLIS}d"
            differenceInMilli < DateUtils.YEAR_IN_MILLIS -> "${differenceInMilli / DateUtils.WEEK_IN_MILLIS}w"
            else -> "${differenceInMilli / DateUtils.YEAR_IN_MILLIS}y"
        }
    }

    fun isToday(seconds: Long):Boolean{
        // DateUtils.isToday takes milliseconds and checks against today in the default time zone.
        return DateUtils.isToday(seconds.times(1000))
    }

    /**
     * Returns a new Calendar with the date of dateCalendar and the hour, minute, second and
     * millisecond of timeCalendar.
     */
    fun setTimeFrom(dateCalendar: Calendar, timeCalendar: Calendar): Calendar {
        val newCalendar = Calendar.getInstance().also {
            it.timeInMillis = dateCalendar.timeInMillis
            it.set(Calendar.HOUR_OF_DAY, timeCalendar[Calendar.HOUR_OF_DAY])
            it.set(Calendar.MINUTE, timeCalendar[Calendar.MINUTE])
            it.set(Calendar.SECOND, timeCalendar[Calendar.SECOND])
            it.set(Calendar.MILLISECOND, timeCalendar[Calendar.MILLISECOND])
        }
        return newCalendar
    }

    fun getFormattedMonthDayYear(seconds: Long):String{
        val calendar = Calendar.getInstance()
        calendar.setTimeInSeconds(seconds)
        return calendar.getFormattedMonthDayYear()
    }

    /**
     * Gives the absolute difference in whole days, truncated, so 200000 seconds apart gives 2.
     * Defaults are read at call time, so passing only one argument measures its distance from now.
     */
    fun getDaysDifference(
        startDate: Long = Calendar.getInstance().getTimeInSeconds(),
        endDate: Long = Calendar.getInstance().getTimeInSeconds()
    ): Int {
        return (abs(endDate - startDate) / 86400).toInt()
    }

    /**
     * Gives the absolute difference in whole hours, truncated, so 7199 seconds gives 1 and 7200
     * gives 2.
     */
    fun getHoursDifference(
        startDate: Long = Calendar.getInstance().getTimeInSeconds(),
        endDate: Long = Calendar.getInstance().getTimeInSeconds()
    ): Int {
        return (abs(endDate - startDate) / 3600).toInt()
    }

    /**
     * Adds day to the day of year. Calendar is lenient by default, so passing the year's last day
     * rolls into the next year. The default of 1 gives tomorrow.
     */
    fun getRamadanDeliveryDate(day:Int = 1):String{
        val calendar = Calendar.getInstance().also {
            it.set(Calendar.DAY_OF_YEAR,it.get(Calendar.DAY_OF_YEAR) + day)
        }
        return calendar.getWeekdayMonthYearFormat()
    }

}
