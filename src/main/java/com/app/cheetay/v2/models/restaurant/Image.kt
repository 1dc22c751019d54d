package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

/**
 * original is the image URL, null when there is no image.
 */
data class Image(
    @SerializedName("original")
    val original: String? = null,
    @SerializedName("caption")
    val caption: String = "",
    @SerializedName("display_order")
    val display_order: Int = 0
)
