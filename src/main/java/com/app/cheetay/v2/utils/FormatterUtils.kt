/*
 * Formats user-facing text: phone numbers for the "PK" region via PhoneNumberUtils, prices through
 * one English-locale NumberFormat created on first use, temperatures to at most one decimal, and
 * coordinates to eight decimal places.
 */
package com.app.cheetay.v2.utils

import android.telephony.PhoneNumberUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale


object FormatterUtils {
    private val numberFormat: NumberFormat by lazy {
        NumberFormat.getInstance(Locale.ENGLISH)
    }

    fun formatEmailAddressOrPhoneNumber(text: String): String {
        // A valid email is returned unchanged; other text goes through formatNumber and falls back
        // to the raw text if that yields null.
        return if (ValidationUtils.isValidEmailAddress(text)) text else formatNumber(text) ?: text
    }

    fun formatNumber(text: String?): String? {
        return if (text.isNullOrBlank()) text else PhoneNumberUtils.formatNumber(text, "PK")
    }

    fun formatNumberToE164(text: String?): String? {
        return if (text.isNullOrBlank()) text else PhoneNumberUtils.formatNumberToE164(text, "PK")
    }

    fun formatPrice(price: Float?) = if (price == null) "" else numberFormat.format(price)

    /**
     * A string that does not parse as a float becomes null, so the result is an empty string.
     */
    fun formatPrice(price: String?) = formatPrice(price?.toFloatOrNull())

    fun formatTemperature(temperature: Float): String = DecimalFormat("#.#").format(temperature)

    fun formatLatLong(value: Double): BigDecimal =
            BigDecimal(value).setScale(8, RoundingMode.HALF_EVEN)

}
