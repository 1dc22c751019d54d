/*
 * Groups items under a product class name, as parsed from JSON; missing fields default to empty.
 */
package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("product_class")
    val productClass: String = "",
    @SerializedName("products")
    val products: List<Item> = emptyList()
)
