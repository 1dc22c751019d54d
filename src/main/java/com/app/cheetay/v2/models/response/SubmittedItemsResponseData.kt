/*
 * One page of submitted prescriptions. Without SerializedName annotations, the JSON keys must
 * match these field names exactly.
 */
package com.app.cheetay.v2.models.response

import com.app.cheetay.v2.models.pharma.ActivePrescription

data class SubmittedItemsResponseData(
    val results: List<ActivePrescription> = emptyList(),
    val count: Int = 0,
    val next: Int? = null,
    val previous: Int? = null
)
