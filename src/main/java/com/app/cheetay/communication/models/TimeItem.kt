package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

/**
 * One opening period of a day, as "HH:mm:ss" text. closedUntil, when set, is a later start for
 * a partner closed for now. Fields, as DeliverySlotsUtils reads them from Java.
 */
class TimeItem(
    @JvmField @SerializedName("from_time") val fromTime: String = "",
    @JvmField @SerializedName("to_time") val toTime: String = "",
    @JvmField @SerializedName("closed_until") val closedUntil: String? = null
)
