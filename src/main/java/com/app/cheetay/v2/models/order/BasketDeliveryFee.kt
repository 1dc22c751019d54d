/*
 * Holds the basket's delivery fee, its discount and the TBC flag, read from JSON by Gson names.
 */
package com.app.cheetay.v2.models.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasketDeliveryFee(

    @SerializedName("TBC")
    val isTBC: Boolean = false,

    @SerializedName("delivery_discount")
    val discount: Int = 0,

    @SerializedName("basket_delivery_fee")
    val fee: Int = 0
) : Serializable
