/*
 * Deserializes the active plan's status from JSON and derives day counts from the start and end
 * times with DateTimeUtils.
 */
package com.app.cheetay.v2.models.xoom

import com.app.cheetay.v2.utils.DateTimeUtils
import com.google.gson.annotations.SerializedName

data class XoomPlanDetail(
    @SerializedName("active_plan")
    val activePlan: String = "",
    @SerializedName("can_cancel")
    val canCancel: Boolean = true,
    @SerializedName("stats")
    val stats: List<String> = listOf(),
    @SerializedName("end")
    val endTime: Long = 0,
    @SerializedName("start")
    val startTime: Long = 0,
) {

    /**
     * These getters are recomputed on every read, never cached, and both depend on startTime.
     */
    val daysUsed: Int
        get() = DateTimeUtils.getDaysDifference(startTime)

    val totalDays: Int
        get() = DateTimeUtils.getDaysDifference(startTime, endTime)

    /**
     * Example: totalDays 30 and daysUsed 12 give 18; the result goes negative if daysUsed exceeds
     * totalDays.
     */
    val daysRemaining: Int
        get() = totalDays - daysUsed
}
