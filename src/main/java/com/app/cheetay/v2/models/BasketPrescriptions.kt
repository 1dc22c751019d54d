/*
 * Pairs free-text instructions with a list of Prescription entries; both default to empty.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

data class BasketPrescriptions(
  @SerializedName("instructions") val instructions: String = "",
  @SerializedName("prescriptions") val prescriptions: List<Prescription> = emptyList()
)
