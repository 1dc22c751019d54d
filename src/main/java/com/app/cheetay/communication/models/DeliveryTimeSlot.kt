package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

/**
 * One day of a partner's time_slots. dayName is the full weekday name ("Monday").
 */
class DeliveryTimeSlot(
    @JvmField @SerializedName("day_name") val dayName: String = "",
    @SerializedName("date") val date: String = "",
    @JvmField @SerializedName("slots") val slots: List<TimeItem> = listOf()
) {
    /**
     * The label the date picker shows, e.g. "Monday 12 Oct 2020" (DateTimeUtils.getDateForAddDelivery
     * parses it back as "EEEE dd MMM yyyy").
     */
    val completeDate: String
        get() = "$dayName $date"
}
