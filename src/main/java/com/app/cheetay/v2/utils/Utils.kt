/*
 * Groups stateless helpers: a network check, a support number lookup, placeholder choice by
 * partner category, an ID-format test, Base64 decoding and deep-link rewriting. The methods share
 * no state. Only supportPhoneNumber reads outside data, the user repository's configuration, so
 * its value can change between reads.
 */
package com.app.cheetay.v2.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.AppConfigurations
import java.util.Base64
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.Charsets
import timber.log.Timber

object Utils {

    private const val FALLBACK_SUPPORT_NUMBER = "021555010000"

    /**
     * Always English, whatever the device locale.
     */
    val suitableLocale: Locale
        get() = Locale.ENGLISH

    // Function form of suitableLocale; the JVM name keeps it apart from the property's getter.
    @JvmName("suitableLocaleOf")
    fun getSuitableLocale() = suitableLocale

    fun isInternetAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23+ the active network counts only with Wi-Fi, cellular or VPN transport, and
        // null capabilities (no active network) give false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }
    }

    /**
     * Recomputed on each read: the primary number, else the secondary, each trimmed and skipped
     * when blank, else the built-in fallback; primary "  " and secondary " 123 " yield "123".
     */
    val supportPhoneNumber: String get() {
        val configurations = UserRepository.getInstance().configurations.value
        val primaryNumber = configurations?.cheetayPrimaryPhoneNumber?.trim()
        val secondaryNumber = configurations?.cheetaySecondaryPhoneNumber?.trim()
        return primaryNumber?.takeIf { it.isNotBlank() }
            ?: secondaryNumber?.takeIf { it.isNotBlank() }
            ?: FALLBACK_SUPPORT_NUMBER
    }

    fun getPlaceholderDrawable(partnerCategory: PartnerCategory?): Int {
        return when (partnerCategory) {
            // Any other category, or null, gets the restaurant card image.
            PartnerCategory.PANTRY, PartnerCategory.PHARMA -> R.drawable.ic_generic_placeholder
            else -> R.drawable.placeholder_restaurant_card
        }
    }

    fun isCNIC(cnicValue: String?): Boolean {
        if (cnicValue.isNullOrEmpty()) return false
        val pattern = Pattern.compile("^[0-9+]{13}|[0-9+]{5}-[0-9+]{7}-[0-9]")
        // matches() needs the whole trimmed string to fit one branch, such as 12345-1234567-1;
        // whitespace-only input gets past the empty check and fails here.
        return pattern.matcher(cnicValue.trim()).matches()
    }

    /**
     * Both branches throw IllegalArgumentException on malformed input; decoded bytes are read as
     * UTF-8.
     */
    fun getBase64DecodedString(value: String?): String {
        val decoded = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(value)
        } else {
            // Validate with a pattern and use android.util for older devices
            require(
                Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")
                    .matcher(value ?: "").find()
            ) { "Provided input is not a valid Base64 encoded string" }
            android.util.Base64.decode(value, android.util.Base64.DEFAULT)
        }
        return String(decoded, Charsets.UTF_8)
    }

    fun getNormalizedUri(uri: Uri): Uri {
        return try {
            val uriString = uri.toString()
            if (uri.scheme == "cheetay") {
                val url = "https://www.shop.example/" + uriString.removePrefix("cheetay://")
                Uri.parse(url)
            } else {
                uri
            }
        } catch (e: Exception) {
            Timber.e(e)
            uri
        }
    }
}
