/*
 * Maps a weekly plan from JSON via Gson: regular plans, a separate Saturday plan, delivery time
 * and type.
 */
package com.app.cheetay.v2.models.tiffin

import com.google.gson.annotations.SerializedName

data class WeeklyPlanProduct(
    @SerializedName("delivery_time") val deliveryTime: Long? = 0,
    @SerializedName("saturday_plan") val saturdayPlan : TiffinProduct,
    @SerializedName("plans") val plans: List<TiffinProduct>,
    @SerializedName("plan_type") val planType: String
)
