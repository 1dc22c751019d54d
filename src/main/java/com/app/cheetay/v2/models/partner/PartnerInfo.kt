/*
 * Holds partner details read from JSON and expands the per-day time slots into a fixed weekly list
 * of PartnerDaySlot entries.
 */
package com.app.cheetay.v2.models.partner

import com.app.cheetay.application.Constants
import com.google.gson.annotations.SerializedName

data class PartnerInfo(
    @SerializedName("voucher_code") val voucherCode: String? = "",
    @SerializedName("address") val address: String? = "",
    @SerializedName("can_change_branch") val canChangeBranch: Boolean = false,
    @SerializedName("time_slots") val timeSlots: PartnerTimeSlot?
) {
    /**
     * Always returns seven entries in order from Monday to Sunday. When timeSlots is null, every
     * day gets null slots and so reads as closed.
     */
    fun getDaySlots(): List<PartnerDaySlot> = ArrayList<PartnerDaySlot>().apply {
        add(PartnerDaySlot(Constants.DAY_TYPE.Monday, timeSlots?.monday))
        add(PartnerDaySlot(Constants.DAY_TYPE.Tuesday, timeSlots?.tuesday))
        add(PartnerDaySlot(Constants.DAY_TYPE.Wednesday, timeSlots?.wednesday))
        add(PartnerDaySlot(Constants.DAY_TYPE.Thursday, timeSlots?.thursday))
        add(PartnerDaySlot(Constants.DAY_TYPE.Friday, timeSlots?.friday))
        add(PartnerDaySlot(Constants.DAY_TYPE.Saturday, timeSlots?.saturday))
        add(PartnerDaySlot(Constants.DAY_TYPE.Sunday, timeSlots?.sunday))
    }
}
