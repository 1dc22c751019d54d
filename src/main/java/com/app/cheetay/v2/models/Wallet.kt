/*
 * Wallet balance for one partner, read from JSON under Gson field names, with partnerId defaulting
 * to -1.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("partner_id")
    val partnerId: Long = -1,
    @SerializedName("wallet_balance")
    var balance: Float = 0.0f,
)
