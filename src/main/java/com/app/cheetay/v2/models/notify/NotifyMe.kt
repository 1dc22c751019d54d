/*
 * Gson model linking a OneSignal id to a vertical and a user; userId reads and writes the JSON key
 * user.
 */
package com.app.cheetay.v2.models.notify

import com.google.gson.annotations.SerializedName

data class NotifyMe(
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("one_signal_id")
    val oneSignalId: String="",
    @SerializedName("vertical")
    val vertical: String?="",
    @SerializedName("user")
    var userId: Long=0
)
