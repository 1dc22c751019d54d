/*
 * Describes one item line of an order for Gson, with a default on every field so a missing key
 * gives 0, an empty string or an empty list.
 */
package com.app.cheetay.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Unlike OrderDetail's Float amounts, the line price is a String, so it must be parsed before any
 * arithmetic.
 */
data class OrderLine(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("line_price_excl_tax")
    val linePriceExclusiveTax: String = "",
    @SerializedName("instructions")
    val instructions: String? = "",
    @SerializedName("attributes")
    val attributes: List<String> = listOf()
)
