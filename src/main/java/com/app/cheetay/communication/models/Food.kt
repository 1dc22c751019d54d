/*
 * Serializable Gson model of a food basket's totals and its per-partner detail lines, grouped
 * under a category name.
 */
package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Some amounts arrive as Int and others as preformatted Strings, so they cannot be combined
 * without conversion. Every field has a default, so a key missing from the JSON keeps its default
 * value. The restaurants field reads the partner_detail_lines key.
 */
data class Food(

    @SerializedName("basket_total")
    var basketTotal: Int = 0,

    @SerializedName("clean_total_incl_tax")
    var cleanTotalInclTax: Int = 0,

    @SerializedName("delivery_discount")
    var deliveryDiscount: Int = 0,

    @SerializedName("sub_total_incl_tax")
    var subTotalInclTax: String = "",

    @SerializedName("total_incl_tax")
    var totalInclTax: String = "",

    @SerializedName("delivery_fee")
    var deliveryFee: String = "",

    @SerializedName("discount")
    var discount: String = "",

    @SerializedName("total_excl_tax")
    var totalExclTax: Int = 0,

    @SerializedName("sales_tax")
    var salesTax: String = "",

    @SerializedName("basket_total_formatted")
    var basketTotalFormatted: String = "",

    @SerializedName("partner_detail_lines")
    var restaurants: ArrayList<BasketItem> = arrayListOf(),

    @SerializedName("category_name")
    var categoryName: String = ""
) : Serializable
