/*
 * Models one notification as Gson maps it; launchUrl alone is nullable and defaults to an empty
 * string.
 */
package com.app.cheetay.v2.models.notification

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id")
    val id: Long,
    @SerializedName("body")
    val body: String,
    @SerializedName("launch_url")
    val launchUrl: String?="",
    @SerializedName("date_sent")
    val dateSent: String
)
