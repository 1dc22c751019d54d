/*
 * Gson-mapped wallet transaction entry with its title, amount and creation time.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

/**
 * isCredit defaults to true, so an entry without a credit field reads as a credit.
 */
data class WalletTransactionHistory(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("amount")
    val amount: Float = 0.0f,
    @SerializedName("date_created")
    val transactionTime: Long = 0L,
    @SerializedName("credit")
    val isCredit: Boolean = true
)
