/*
 * Describes one day of a plan: whether that day must be chosen, the products on offer, and a
 * delivery time.
 */
package com.app.cheetay.v2.models.tiffin

import com.google.gson.annotations.SerializedName

/**
 * deliveryTime is nullable and defaults to 0, so readers must handle both values.
 */
data class DaySingleProduct (
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("products")
    val products: List<TiffinProduct>,
    @SerializedName("delivery_time")
    val deliveryTime: Long? = 0
)
