/*
 * Sets a TimePicker's hour and minute, using the hour and minute properties from API 23 (M) and
 * the older currentHour and currentMinute setters below it.
 */
package com.app.cheetay.extensions

import android.os.Build
import android.widget.TimePicker

fun TimePicker.setHours(hours: Int) {
    // The hour property exists only from API 23, so older devices take the else branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.hour = hours
    } else {
        this.currentHour = hours
    }
}

fun TimePicker.setMinutes(mins: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.minute = mins
    } else {
        this.currentMinute = mins
    }
}
