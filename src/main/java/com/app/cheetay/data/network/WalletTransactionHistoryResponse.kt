/*
 * Pairs a paged transaction-history body with the success flag and message handed to APIResponse.
 */
package com.app.cheetay.data.network

class WalletTransactionHistoryResponse(
    success: Boolean,
    message: String?,
    val data: WalletTransactionHistoryResponseBody
) : APIResponse(success, message)
