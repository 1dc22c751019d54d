package com.app.cheetay.v2.models.homeScreen

import com.app.cheetay.data.enums.PartnerCategory
import com.google.gson.annotations.SerializedName

/**
 * A home-screen brand tile; code is the partner slug its page opens with.
 */
data class PopularBrand(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("category")
    val partnerCategory: PartnerCategory? = null,
    @SerializedName("logo")
    val image: String? = null
)
