package com.app.cheetay.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import androidx.annotation.ColorInt
import java.net.URLEncoder
import java.util.Locale

/**
 * Spaces become "+", not "%20"; null stays null.
 */
fun String?.encodeToUTF8(): String? = this?.let {
    return URLEncoder.encode(it, "UTF-8")
}

/**
 * Trimmed and case-insensitive; unknown text returns null.
 */
fun String?.toBooleanInt(): Int? {
    if (this == null) return null
    return when (trim().toEnglishLowerCase()) {
        "true", "yes", "t", "y", "1" -> 1
        "false", "no", "f", "n", "0" -> 0
        else -> null
    }
}

// Strips the site prefix and the leading slash, then splits the remaining path into its segments
fun String.getParsedLinkArray(): Array<String> {
    var stringToSplit = this.replace("https://www.shop.example/", "")
    stringToSplit = stringToSplit.replaceFirst("/".toRegex(), "")
    // A trailing slash yields no empty segment: "a/b/" gives ["a", "b"].
    val parsedArray = stringToSplit.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    return parsedArray
}

fun String.toBase64NoPadding(): String {
    val bytes = toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(bytes, Base64.NO_PADDING)
}

/**
 * A fixed locale avoids Turkish dotted-i lowercasing.
 */
fun String.toEnglishLowerCase(): String {
    return lowercase(Locale.ENGLISH)
}

/**
 * The whole text in the given colour, e.g. a red "*" after a required field's label.
 */
fun String.color(@ColorInt color: Int): CharSequence =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * Joins two texts keeping the spans of both, which String concatenation would drop.
 */
operator fun CharSequence.plus(other: CharSequence): CharSequence = TextUtils.concat(this, other)
