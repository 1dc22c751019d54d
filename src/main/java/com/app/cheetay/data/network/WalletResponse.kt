/*
 * Pairs a Wallet payload with the success flag and message handed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.Wallet

class WalletResponse(
    success: Boolean,
    message: String?,
    val data: Wallet
) : APIResponse(success, message)
