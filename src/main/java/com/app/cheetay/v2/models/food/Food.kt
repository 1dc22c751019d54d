/*
 * Holds an order's price breakdown as Gson reads it from the JSON keys named in the annotations.
 * Serializable lets instances pass through Java serialization.
 */
package com.app.cheetay.v2.models.food

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Amounts mix types: Int totals, String fee, discount and subtotal, Float markup. payableAmount
 * has no key annotation, so Gson matches its field name.
 */
data class Food(
    @SerializedName("clean_total_incl_tax")
    var cleanTotalInclTax: Int = 0,

    @SerializedName("delivery_discount")
    var deliveryDiscount: Int = 0,

    @SerializedName("delivery_charges")
    var deliveryCharges: Int = 0,

    @SerializedName("sub_total_incl_tax")
    var subTotalInclTax: String = "",

    @SerializedName("delivery_fee")
    var deliveryFee: String = "",

    @SerializedName("discount")
    var discount: String = "",

    @SerializedName("markup_price_incl_tax")
    val markupPrice: Float = 0.0f,

    @SerializedName("category_name")
    var categoryName: String = "",

    val payableAmount: Float = 0.0f

) : Serializable
