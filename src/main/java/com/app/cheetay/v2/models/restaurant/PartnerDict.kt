/*
 * Pairs a partner with a mutable favourite flag and its delivery charge, as parsed from JSON.
 */
package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

data class PartnerDict(
    @SerializedName("is_favourite")
    var isFavourite: Boolean = false,
    @SerializedName("partner")
    val partner: Partner = Partner(),
    @SerializedName("delivery_charges")
    val deliveryCharges: Double = 0.0
)
