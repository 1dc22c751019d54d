/*
 * Holds an item's pricing; `Item.totalPrice` uses `discountedPrice` only when `hasDiscount` is
 * true, otherwise `Item.price`, and `inStock` may be null.
 */
package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("discounted_price")
    val discountedPrice: Float = 0f,
    @SerializedName("full_price")
    val fullPrice: Float = 0f,
    @SerializedName("has_discount")
    val hasDiscount: Boolean = false,
    @SerializedName("stock_id")
    val stockId: Int = 0,
    @SerializedName("in_stock")
    val inStock: Boolean? = true
)
