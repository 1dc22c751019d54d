/*
 * Wraps one optional reference number read from JSON, null by default.
 */
package com.app.cheetay.v2.models.order

import com.google.gson.annotations.SerializedName

data class PrescriptionOrder(
    @SerializedName("reference_number") val referenceNumber: String? = null,
)
