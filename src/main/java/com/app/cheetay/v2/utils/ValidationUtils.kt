/*
 * Classifies sign-in text as email, phone number or acceptable password, and converts phone input
 * to E.164 through FormatterUtils.
 */
package com.app.cheetay.v2.utils

import android.telephony.PhoneNumberUtils
import android.util.Patterns

object ValidationUtils {

    /**
     * Email text, or text the formatter cannot convert (null result), comes back as given.
     */
    fun extractEmailAddressOrPhoneNumber(text: String): String {
        if (!isValidEmailAddress(text)) {
            val formattedPhoneNumber = FormatterUtils.formatNumberToE164(text)
            if (formattedPhoneNumber != null) return formattedPhoneNumber
        }
        return text
    }

    fun isValidEmailAddressOrPhoneNumber(text: String?): Boolean {
        return isValidEmailAddress(text) || isValidPhoneNumber(text)
    }

    fun isValidEmailAddress(text: String?): Boolean {
        return !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    fun isValidPhoneNumber(text: String?): Boolean {
        return !text.isNullOrBlank() &&
                PhoneNumberUtils.isGlobalPhoneNumber(FormatterUtils.formatNumberToE164(text))
    }

    fun isValidPassword(text: String?): Boolean {
        // Only length is checked: six or more characters, with spaces counted.
        return !text.isNullOrEmpty() && text.length >= 6
    }
}
