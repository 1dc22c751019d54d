/*
 * Maps each transaction filter to its type string, and ALL carries null.
 */
package com.app.cheetay.v2.ui.wallet

enum class WalletTransaction constructor(val type: String?) {
    DEBIT("debit"),
    CREDIT("credit"),
    ALL(null)
}
