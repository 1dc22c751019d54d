/*
 * Holds one DaySingleProduct per weekday from Monday to Saturday, and Gson fills each one from the
 * JSON key named after that day.
 */
package com.app.cheetay.v2.models.tiffin

import com.google.gson.annotations.SerializedName

/**
 * There is no Sunday entry, and every day's value is declared non-null.
 */
data class DayProducts(
    @SerializedName("Monday")
    val monday: DaySingleProduct,
    @SerializedName("Tuesday")
    val tuesday: DaySingleProduct,
    @SerializedName("Wednesday")
    val wednesday: DaySingleProduct,
    @SerializedName("Thursday")
    val thursday: DaySingleProduct,
    @SerializedName("Friday")
    val friday: DaySingleProduct,
    @SerializedName("Saturday")
    val saturday: DaySingleProduct
)
