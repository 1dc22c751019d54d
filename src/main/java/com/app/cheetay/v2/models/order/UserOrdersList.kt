/*
 * One page of a user's orders from JSON, alongside the total page count.
 */
package com.app.cheetay.v2.models.order

import com.app.cheetay.data.bo.Order
import com.google.gson.annotations.SerializedName

data class UserOrdersList(
    @SerializedName("total_page_count") val pageCount: Int,
    @SerializedName("orders") val orders: List<Order>
)
