package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

/**
 * A partner's opening periods on one weekday; day is the full weekday name ("Monday").
 */
data class DaySlot(
    @SerializedName("day")
    val day: String = "",
    @SerializedName("slots")
    val slots: List<Slot> = listOf()
)
