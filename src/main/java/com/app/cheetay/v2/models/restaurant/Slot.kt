/*
 * A time window given as from_time and to_time strings, both empty by default.
 */
package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("from_time")
    val fromTime: String = "",
    @SerializedName("to_time")
    val toTime: String = ""
)
