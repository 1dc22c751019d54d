/*
 * Pairs a weekday product schedule with its plan type and a minimum quantity.
 */
package com.app.cheetay.v2.models.tiffin

import com.google.gson.annotations.SerializedName

data class PlanProduct(
    @SerializedName("plans")
    val plans: DayProducts,
    @SerializedName("plan_type")
    val planType: String,
    @SerializedName("min_quantity")
    val minQuantity: Int,
)
