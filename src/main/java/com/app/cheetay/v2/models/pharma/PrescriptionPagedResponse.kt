/*
 * Gson model of one page of prescriptions, holding the total count, nullable previous and next
 * page numbers, and the results.
 */
package com.app.cheetay.v2.models.pharma

import com.app.cheetay.v2.models.Prescription
import com.google.gson.annotations.SerializedName

data class PrescriptionPagedResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("previous")
    val previousPage: Int? = null,
    @SerializedName("next")
    val nextPage: Int? = null,
    @SerializedName("results")
    val results: List<Prescription>
)
