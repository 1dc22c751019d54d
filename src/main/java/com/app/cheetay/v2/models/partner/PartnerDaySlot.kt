/*
 * Pairs a weekday with its hour slots and turns them into display text. A day with no slots shows
 * the closed string. Otherwise each complete slot becomes one localized line, with its 24-hour
 * times rewritten in 12-hour form.
 */
package com.app.cheetay.v2.models.partner

import android.content.Context

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.utils.Utils

import java.text.SimpleDateFormat

data class PartnerDaySlot(
    val day: Constants.DAY_TYPE,
    val hourSlots: List<PartnerHourSlot>?,
) {
    fun getOperationalHours(context: Context): String {
        // Null and empty lists both give the closed text, but a non-empty list whose slots are all
        // incomplete gives an empty string instead.
        if (hourSlots.isNullOrEmpty())
            return context.getString(R.string.text_closed)
        val sdf = SimpleDateFormat("h:mm a", Utils.getSuitableLocale())
        // Slot ends are read in this 24-hour form and printed through sdf, so "17:30:00" becomes
        // "5:30 PM".
        val timeFormat = SimpleDateFormat("HH:mm:ss", Utils.getSuitableLocale())
        return buildString {
            // A slot is skipped when either end is null or empty. Each kept slot gets its own line, and the
            // final newline is removed.
            hourSlots.forEach { shift ->
                val from = shift.from
                if (!from.isNullOrEmpty()) {
                    val openTime = timeFormat.parse(from)
                    val toTime = shift.to
                    if (!toTime.isNullOrEmpty()) {
                        val closeTime = timeFormat.parse(toTime)
                        if (openTime != null && closeTime != null) {
                            append(context.getString(R.string.operational_hour_slot, sdf.format(openTime), sdf.format(closeTime)))
                            append("\n")
                        }
                    }
                }
            }
        }.removeSuffix("\n")
    }
}
