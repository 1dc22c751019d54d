/*
 * Holds a review submission whose Gson names give the JSON keys; every field is a var with a
 * default, so an instance can start empty and be filled step by step.
 */
package com.app.cheetay.v2.models.reviews

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderReviewRequest(
    @SerializedName("order") var orderId: Long = 0L,
    @SerializedName("food_rating") var foodRating: Int = 0,
    @SerializedName("cheetay_service_rating") var cheetayRating: Int = 0,
    @SerializedName("comments") var comments: String? = null,
    @SerializedName("timeliness") var timelinessRating: Int? = null,
    @SerializedName("quality_of_item") var qualityItemRating: Int? = null,
    @SerializedName("packaging") var packaging: Int? = null,
    @SerializedName("user") var user: Long = 0L,
    @SerializedName("review_type") var reviewType: String? = null,
    @SerializedName("id") var id: Int? = null
): Serializable
