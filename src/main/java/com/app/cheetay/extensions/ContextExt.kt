/*
 * Helpers on Context that build ViewModel factories, show short toasts, resolve colour, drawable
 * and dimension resources, and turn string resources into formatted HTML text. Every helper uses
 * the receiver Context to reach resources or services, and none of them keeps any state.
 */
package com.app.cheetay.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import com.app.cheetay.architecture.ViewModelFactory
import com.app.cheetay.architecture.ViewModelPartnerFactory
import com.app.cheetay.data.enums.PartnerCategory

fun Context.getViewModelFactory() =
    ViewModelFactory(this)
/**
 * The partner overload returns a ViewModelPartnerFactory under the ViewModelFactory type, so
 * callers can use either overload in the same place.
 */
fun Context.getViewModelFactory(partnerCategory: PartnerCategory): ViewModelFactory =
    ViewModelPartnerFactory(this, partnerCategory)
// Property form of getViewModelFactory(); the JVM name keeps it apart from that function.
@get:JvmName("viewModelFactoryOf")
val Context.viewModelFactory: ViewModelFactory get() = getViewModelFactory()

fun Context.showToast(message: String?) {
    // A null, empty or whitespace-only message shows no toast.
    if (message.isNullOrBlank()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

/**
 * The size comes back in whole pixels, rounded from the resource's scaled value.
 */
fun Context.getDimen(@DimenRes id: Int) = resources.getDimensionPixelSize(id)
/**
 * The arguments go into the raw string before HTML parsing, so any markup inside them is parsed
 * too; compact mode joins block elements with single line breaks.
 */
fun Context.getTextFormatted(@StringRes id: Int, vararg args: Any?): CharSequence = HtmlCompat.fromHtml(
    getString(id).format(*args),
    FROM_HTML_MODE_COMPACT
)
