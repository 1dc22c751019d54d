/*
 * Holds a partner's hour slots per weekday, read by Gson from an object keyed by capitalized day
 * names.
 */
package com.app.cheetay.v2.models.partner

import com.google.gson.annotations.SerializedName

/**
 * A day key missing from the JSON leaves that property null, not an empty list.
 */
data class PartnerTimeSlot(
        @SerializedName("Monday")
        val monday: List<PartnerHourSlot>?,
        @SerializedName("Tuesday")
        val tuesday: List<PartnerHourSlot>?,
        @SerializedName("Wednesday")
        val wednesday: List<PartnerHourSlot>?,
        @SerializedName("Thursday")
        val thursday: List<PartnerHourSlot>?,
        @SerializedName("Friday")
        val friday: List<PartnerHourSlot>?,
        @SerializedName("Saturday")
        val saturday: List<PartnerHourSlot>?,
        @SerializedName("Sunday")
        val sunday: List<PartnerHourSlot>?
)
