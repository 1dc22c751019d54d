/*
 * Gson-parsed option with a price, name and id; the unannotated selected field is matched by its
 * own name and defaults to false.
 */
package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

data class Variants(
    @SerializedName("price")
    val price: Float = 0f,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("x_deal")
    val xoomDeal: Boolean? = false,
    var selected: Boolean = false
)
