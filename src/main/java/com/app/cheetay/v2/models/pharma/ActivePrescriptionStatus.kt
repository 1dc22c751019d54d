/*
 * Gson picks a constant by matching the JSON value to the constant's SerializedName, so any value
 * outside 1 to 5 gives null.
 */
package com.app.cheetay.v2.models.pharma

import com.google.gson.annotations.SerializedName

enum class ActivePrescriptionStatus(@SerializedName("status") val status: Int, @SerializedName("status_description") val description: String) {
    @SerializedName("1") ACTIVE(1, "ACTIVE"),
    @SerializedName("2") PROBLEM(2, "PROBLEM"),
    @SerializedName("3") CANCELLED(3, "CANCELLED"),
    @SerializedName("4") SUBMITTED(4, "SUBMITTED"),
    @SerializedName("5")EXPIRED(5, "EXPIRED");
}
