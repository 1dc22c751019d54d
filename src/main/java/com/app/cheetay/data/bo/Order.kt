/*
 * Wraps an order's detail, lines and partner parsed with Gson. It serves the OrderTracking fields
 * from the nested OrderDetail and partner, and adds a partner display name and a review check.
 */
package com.app.cheetay.data.bo

import android.content.Context
import com.app.cheetay.R
import com.app.cheetay.data.entities.OrderDetail
import com.app.cheetay.data.entities.OrderLine
import com.app.cheetay.data.entities.Partner
import com.app.cheetay.data.enums.OrderState
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("order_lines")
    val orderLines : List<OrderLine>? = emptyList(),
    @SerializedName("order")
    val order : OrderDetail,
    @SerializedName("partner")
    val partner: Partner? = null
) : OrderTracking() {
     override val partnerCategory: PartnerCategory
        get() = partner?.partnerCategory ?: PartnerCategory.NONE

    /**
     * Uses orderState's status first, then the order's own title, then an empty string.
     */
    override val orderStateSummary: String
        get() = orderState?.status ?: order.orderStateTitle ?: ""

    override val promisedTime: Long?
        get() = order.promisedTime

    override val orderNumber: String
        get() = order.orderNumber

    fun getPartnerName(context: Context?): String {
        // A blank or missing partner name falls back to a placeholder string chosen by category; a
        // null context gives an empty string.
        return partner?.name.takeIf { !it.isNullOrBlank() } ?: context?.getString(
            when (partnerCategory) {
                PartnerCategory.FOOD -> R.string.order_restaurant_placeholder
                PartnerCategory.XOOM -> R.string.order_xoom_placeholder
                else -> R.string.order_store_placeholder
            }
        ) ?: ""
    }

    fun canReviewOrder(): Boolean {
        // A null hasCustomerFeedback counts as no feedback, so only delivered orders without
        // feedback can be reviewed.
        return order.hasCustomerFeedback != true && orderState == OrderState.DELIVERED
    }
}
