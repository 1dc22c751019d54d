/*
 * Holds one page of notifications; count and next map to JSON by their own property names.
 */
package com.app.cheetay.v2.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("results")
    val result: List<Notification> = emptyList(),
    val count: Int = 0,
    val next: Int? = null
)
