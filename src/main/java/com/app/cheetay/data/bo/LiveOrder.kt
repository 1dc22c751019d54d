/*
 * Models a live order parsed with Gson and exposes it through OrderTracking, replacing a missing
 * category, status or order number with non-null defaults.
 */
package com.app.cheetay.data.bo

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.google.gson.annotations.SerializedName

data class LiveOrder(
    @SerializedName("category")
    val category: PartnerCategory? = null,

    @SerializedName("promised_time")
    override val promisedTime: Long?,

    @SerializedName("customer_location")
    val customerLocation: MarkerLocation? = null,

    @SerializedName("restaurant_location")
    val pickUpLocation: MarkerLocation? = null,

    @SerializedName("rider")
    val rider: Rider? = null,

    var _orderNumber: String = ""
) : OrderTracking() {
    /**
     * A null or absent category becomes NONE.
     */
    override val partnerCategory: PartnerCategory
        get() = category ?: PartnerCategory.NONE

    override val orderStateSummary: String
        get() = orderState?.status ?: ""

    /**
     * Returns the mutable _orderNumber, which is an empty string unless it is set.
     */
    override val orderNumber: String
        get() = _orderNumber
}
