/*
 * Holds an order number and a wallet balance, both nullable and null by default.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

data class ExpressCheckout(
  @SerializedName("number") val orderNumber: String? = null,
  @SerializedName("wallet_balance") val walletBalance: Float? = null
)
