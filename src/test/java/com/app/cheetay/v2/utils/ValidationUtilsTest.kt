/*
 * Pins, under the Robolectric runner, what ValidationUtils and FormatterUtils return for fixed
 * sample inputs. An e-mail comes back unchanged, while a local number such as 03001234567 loses
 * its leading 0 and gains +92. Five password characters fail and six pass, and 1234.5 is formatted
 * as 1,234.5.
 */
package com.app.cheetay.v2.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-up and log-in forms rest on these rules for the e-mail/phone and password fields. */
@RunWith(RobolectricTestRunner::class)
class ValidationUtilsTest {

    @Test
    fun emailIsKeptAndLocalPhoneBecomesE164() {
        assertEquals("user@shop.example", ValidationUtils.extractEmailAddressOrPhoneNumber("user@shop.example"))
        assertEquals("+923001234567", ValidationUtils.extractEmailAddressOrPhoneNumber("03001234567"))
        assertTrue(ValidationUtils.isValidEmailAddressOrPhoneNumber("03001234567"))
        assertFalse(ValidationUtils.isValidEmailAddressOrPhoneNumber("not an address"))
        // A lone space is rejected, so blank input cannot pass as an address.
        assertFalse(ValidationUtils.isValidEmailAddressOrPhoneNumber(" "))
    }

    @Test
    fun passwordNeedsSixCharacters() {
        assertFalse(ValidationUtils.isValidPassword("12345"))
        assertTrue(ValidationUtils.isValidPassword("123456"))
        // Null must give false rather than an exception.
        assertFalse(ValidationUtils.isValidPassword(null))
    }

    @Test
    fun pricesUseEnglishGrouping() {
        assertEquals("1,234.5", FormatterUtils.formatPrice("1234.5"))
        assertEquals("", FormatterUtils.formatPrice("abc"))
    }
}
