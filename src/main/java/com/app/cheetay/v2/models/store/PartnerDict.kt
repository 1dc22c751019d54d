/*
 * Gson-mapped wrapper pairing a partner with its favourite flag and delivery charge; only
 * isFavourite is mutable, and missing fields fall back to defaults.
 */
package com.app.cheetay.v2.models.store

import com.app.cheetay.v2.models.restaurant.Partner
import com.google.gson.annotations.SerializedName

data class PartnerDict(
    @SerializedName("is_favourite")
    var isFavourite: Boolean = false,
    @SerializedName("partner")
    val partner: Partner = Partner(),
    @SerializedName("delivery_charges")
    val deliveryCharges: Double = 0.0,
)
