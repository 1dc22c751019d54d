/*
 * Deserializes the plan list response, with benefit texts exposed by position.
 */
package com.app.cheetay.v2.models.xoom

import com.google.gson.annotations.SerializedName

data class XoomPlansList(
    @SerializedName("benefit")
    val benefit: List<String> = listOf(),
    @SerializedName("stats")
    val stats: List<String> = listOf(),
    @SerializedName("plans")
    val plans: List<XoomPlan> = listOf(),
    @SerializedName("best_value")
    val bestValue: Int ?= null,
    @SerializedName("partner_id")
    val partnerId: Long ?= null
) {
    /**
     * Returns null rather than throwing when the list holds fewer entries, e.g. an empty benefit
     * list yields null for both.
     */
    val benefitOne: String?
        get() = benefit.getOrNull(0)

    val benefitTwo: String?
        get() = benefit.getOrNull(1)
}
