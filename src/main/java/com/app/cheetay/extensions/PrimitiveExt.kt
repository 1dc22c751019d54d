/*
 * Short unit conversions and formatting helpers for primitives and strings.
 */
package com.app.cheetay.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Integer division, so 1999 ms gives 1.
 */
inline val Long.toSeconds: Long get() = this / 1000

/**
 * Pads to two digits: 5 gives "05", while 123 stays "123".
 */
inline val Long.toTimeString: String get() = this.toString().padStart(2, '0')

/**
 * A null receiver gives false.
 */
inline fun Float?.greaterThan(other: Float) = this != null && this > other

inline fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

inline val Boolean.toInt: Int get() = if (this) 1 else 0

inline val Long.toMillis: Long get() = this * 1000
