/*
 * Holds the server's reply to a submitted review, mapped by Gson from the JSON names shown.
 */
package com.app.cheetay.v2.models.reviews

import com.google.gson.annotations.SerializedName

data class SubmitReviewResponse(
    @SerializedName("show_covid_feedback") val showCovidFeedback: Boolean,
    @SerializedName("order_number") val orderNumber: String = "",
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("id") val id: Long
)
