/*
 * Holds a basket's price breakdown as read from JSON by Gson, and it is Serializable. The total,
 * sales tax and discount are Int, while the markup, the two subtotals and the payable amount are
 * Float. Every field has a default of zero or null.
 */
package com.app.cheetay.v2.models.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasketPrice(
    @SerializedName("basket_total_incl_tax")
    val total: Int = 0,

    @SerializedName("basket_sales_tax")
    val salesTax: Int = 0,

    @SerializedName("total_discount")
    val totalDiscount: Int = 0,

    @SerializedName("markup_price_excl_tax")
    val markupPrice: Float = 0f,

    @SerializedName("basket_sub_total_excl_tax")
    val subTotalExclTax: Float = 0F,

    @SerializedName("basket_sub_total_incl_tax")
    val subTotalIncTax: Float = 0F,

    @SerializedName("amount_payable")
    val payableAmount: Float = 0F,

    @SerializedName("cashback_message")
    val cashbackMessage: String? = null,
) : Serializable
