/*
 * Maps a price entry from snake_case JSON keys through Gson annotations to camelCase fields.
 */
package com.app.cheetay.v2.models.commonProduct

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an explicit JSON null replaces the zero or false default.
 */
data class Price(
    @SerializedName("stock_id") val stockId: Long? = 0,
    @SerializedName("discounted_price") val discountedPrice: Float? = 0f,
    @SerializedName("price_excl_tax") val priceExclTax: Float? = 0f,
    @SerializedName("has_discount") val hasDiscount: Boolean? = false,
    @SerializedName("in_stock") val inStock: Boolean? = false
)
