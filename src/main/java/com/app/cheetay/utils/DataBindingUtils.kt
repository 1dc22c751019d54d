/*
 * Builds a localized price string from an amount, an optional currency and a position flag,
 * formatting the absolute amount and expressing the sign by choosing the negative format resource.
 */
package com.app.cheetay.utils

import android.content.Context

import com.app.cheetay.R
import com.app.cheetay.v2.utils.FormatterUtils

object DataBindingUtils {

    fun getPriceWithCurrency(
        context: Context,
        price: Float?,
        currency: String? = null,
        currencyPosition: String = "prefix"
    ): String {
        // A null price counts as not negative.
        val isNegative = lazy { (price ?: 0f) < 0f }
        val formattedPrice = FormatterUtils.formatPrice(price?.let { Math.abs(it) })

        // Only "suffix" puts the amount first; any other value puts the currency first. For -50
        // with "suffix", the negative format gets the formatted 50, then the currency.
        return if (currencyPosition == "suffix") {
            val res = if (isNegative.value) {
                R.string.format_price_string_negative
            } else {
                R.string.format_price_string
            }
            context.getString(
                res,
                formattedPrice,
                currency ?: context.getString(R.string.currency_suffix_pkr)
            )
        } else {
            val res = if (isNegative.value) {
                R.string.format_price_string_negative
            } else {
                R.string.format_price_string
            }
            context.getString(
                res,
                currency ?: context.getString(R.string.currency_prefix_pkr),
                formattedPrice
            )
        }
    }
}
