/*
 * Lists the payment sub-choices a user can pick and finds one by key, ignoring case. Each choice
 * carries labels for the picker and an optional cart label that Payment.getLabelText shows instead
 * of the payment's own label.
 */
package com.app.cheetay.v2.enums

import androidx.annotation.StringRes
import com.app.cheetay.R

/**
 * cartLabel defaults to label; null makes Payment.getLabelText fall back to the payment method's
 * label.
 */
enum class PaymentChoice(
    val key: String,
    @StringRes val label: Int,
    @StringRes val description: Int,
    @StringRes val cartLabel: Int? = label,
) {
    /**
     * Shares its key with CASH_ON_DELIVERY, so a find by that key returns this entry.
     */
    PAY_NOW(
        key = Payment.CASH_ON_DELIVERY.key,
        label = R.string.payment_method_pay_now,
        description = R.string.payment_description_pay_now,
        cartLabel = null,
    ),
    PAY_WITH_NEXT_ORDER(
        key = "PWNO",
        label = R.string.payment_method_pay_later,
        description = R.string.payment_description_pay_later,
    ),
    ;

    fun isEqual(methodName: String?) = key.equals(methodName, ignoreCase = true)

    companion object {
        // A null or blank key returns null without scanning; an unmatched key also returns null.
        fun find(key: String?): PaymentChoice? {
            return when {
                key.isNullOrBlank() -> null
                else -> values().find { user -> user.isEqual(key) }
            }
        }
    }
}
