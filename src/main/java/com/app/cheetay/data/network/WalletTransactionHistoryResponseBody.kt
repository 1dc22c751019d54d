/*
 * Holds one page of wallet transactions; count defaults to the results size, and next and previous
 * default to null.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.WalletTransactionHistory

data class WalletTransactionHistoryResponseBody(val results: List<WalletTransactionHistory>, val count: Int = results.size, val next: Int? = null, val previous: Int? = null)
