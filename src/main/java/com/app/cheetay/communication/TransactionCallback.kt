/*
 * Transaction result callbacks; both have empty default bodies, so implementers override only what
 * they need.
 */
package com.app.cheetay.communication

import android.content.Intent

interface TransactionCallback {
    fun onCardSaved(resultCode: Int, data: Intent) { }
    fun onPaymentCompleted(success: Boolean, data: String?) {}
}
