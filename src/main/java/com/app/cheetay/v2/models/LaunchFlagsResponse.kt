/*
 * Maps one JSON launch flag per service to a nullable Boolean that defaults to false.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

/**
 * Each flag is Boolean?, so a check such as flag == true treats null the same as false.
 */
data class LaunchFlagsResponse(
    @SerializedName("errand")
    val isErrandLaunched: Boolean? = false,
    @SerializedName("food")
    val isFoodLaunched: Boolean? = false,
    @SerializedName("pantry")
    val isPantryLaunched: Boolean? = false,
    @SerializedName("pharma")
    val isPharmaLaunched: Boolean? = false,
    @SerializedName("pharma-prescription")
    val isPrescriptionLaunched: Boolean? = false,
    @SerializedName("dairy")
    val isDairyLaunched: Boolean? = false,
    @SerializedName("ramadan")
    val isRamadanLaunched: Boolean? = false
)
