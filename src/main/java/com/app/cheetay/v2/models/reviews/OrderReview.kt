/*
 * Holds one review of an order, mapped by Gson from snake_case keys, with its ratings, comments
 * and creation time as a Double, and marked Serializable.
 */
package com.app.cheetay.v2.models.reviews

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only reviewType has no default, so it must always be passed when building a review in code.
 */
data class OrderReview(
    @SerializedName("id") var reviewId: Long = 0,
    @SerializedName("partner") var partnerName: String = "",
    @SerializedName("order") var orderId: Long = 0,
    @SerializedName("user") var userId: Long = 0,
    @SerializedName("order_number") var orderNumber: String = "",
    @SerializedName("food_rating") var foodRating: Int = 0,
    @SerializedName("cheetay_service_rating") var cheetayRating: Int = 0,
    @SerializedName("comments") var comments: String? = "",
    @SerializedName("created_at") var date: Double = 0.toDouble(),
    @SerializedName("timeliness") var timeLiness: Int = 0,
    @SerializedName("packaging") var packaging: Int = 0,
    @SerializedName("quality_of_item") var quality: Int = 0,
    @SerializedName("review_type") var reviewType: String
) : Serializable
