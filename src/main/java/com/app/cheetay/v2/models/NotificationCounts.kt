/*
 * Gson-mapped counts of unread notifications, cart items and active orders, plus the wallet
 * balance; each field defaults to zero when its key is missing.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

data class NotificationCounts(
    @SerializedName("unread_notifications")
    var notificationCount: Int = 0,

    @SerializedName("cart_count")
    var cartCount: Int = 0,

    @SerializedName("wallet_balance")
    var walletBalance: Float  = 0f,

    @SerializedName("active_orders")
    var activeOrdersCount: Int  =  0,
)
