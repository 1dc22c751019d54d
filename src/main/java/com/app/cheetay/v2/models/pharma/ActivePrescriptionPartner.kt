/*
 * Identifies a prescription's partner by id and the name shown as the pharmacy.
 */
package com.app.cheetay.v2.models.pharma

import com.google.gson.annotations.SerializedName

data class ActivePrescriptionPartner(
    @SerializedName("id") val id : Long,
    @SerializedName("name") val name: String
)
