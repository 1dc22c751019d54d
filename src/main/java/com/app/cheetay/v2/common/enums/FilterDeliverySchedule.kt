package com.app.cheetay.v2.common.enums

import com.app.cheetay.ui.fragments.DeliveryTypeFilterBottomSheetFragment

/**
 * value is the delivery-choice text of SearchRestaurantRequest.deliveryChoice, the same as the
 * filter sheet's; NONE is no choice.
 */
enum class FilterDeliverySchedule(val value: String) {
    NONE(""),
    DELIVERY(DeliveryTypeFilterBottomSheetFragment.DELIVERY),
    PICKUP(DeliveryTypeFilterBottomSheetFragment.PICKUP),
    SCHEDULE(DeliveryTypeFilterBottomSheetFragment.SCHEDULE);

    /**
     * The entry whose value is the given text, NONE when none is.
     */
    fun get(value: String) = values().firstOrNull { it.value == value } ?: NONE
}
