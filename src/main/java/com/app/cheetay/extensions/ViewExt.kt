/*
 * Extension helpers for Android views: playing a raw video resource, letting an EditText wrap and
 * scroll, showing and hiding the soft keyboard, price text, TextInputLayout validation and
 * prefixes, wrapped click listeners, and Glide loading with a gradient overlay. The functions
 * share no state. Each one reads or changes only the receiver it is called on. The only chain is
 * that both enableMultilineWrap overloads end in enableVerticalScroll.
 */
package com.app.cheetay.extensions

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Scroller
import android.widget.TextView
import android.widget.VideoView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.helper.ClearErrorOnInputTextWatcher
import com.app.cheetay.helper.EnglishAlphaNumericInputFilter
import com.app.cheetay.helper.GradientOverlayTransformation
import com.app.cheetay.utils.DataBindingUtils
import com.app.cheetay.v2.utils.SynchronizedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import timber.log.Timber

fun VideoView.setUpVideoViewWithRes(
    videoRes: Int,
    runVideoInLoop: Boolean = false,
    volumeOfVideo: Float = 0f,
    autoStart: Boolean = false
) {
    // The resource id is embedded in an android.resource URI under this app's package, which
    // VideoView can open like any other URI.
    val uri = Uri.parse(videoRes.toUriString(context))
    setVideoURI(uri)
    if (autoStart) start()
    // Looping and volume can only be applied to the MediaPlayer handed to the prepared callback;
    // the default volume of 0f mutes both channels.
    setOnPreparedListener { mp: MediaPlayer ->
        mp.isLooping = runVideoInLoop
        mp.setVolume(volumeOfVideo, volumeOfVideo)
    }
}

// R.raw.video to android.resource://packageName/R.raw.video
fun Int.toUriString(context: Context): String =
    "android.resource://${context.packageName}/${this}"

fun EditText.enableMultilineWrap(allowVerticalScroll: Boolean = true) {
    // Int.MAX_VALUE as the line limit makes the wrapped text effectively unbounded in height.
    enableMultilineWrap(Int.MAX_VALUE, allowVerticalScroll)
}

fun EditText.enableMultilineWrap(maxLines: Int, allowVerticalScroll: Boolean = true) {
    // Turning off horizontal scrolling is what makes long lines wrap instead of extending
    // sideways.
    setHorizontallyScrolling(false)
    this.maxLines = maxLines
    enableVerticalScroll(allowVerticalScroll)
}

/**
 * Both branches evaluate to Unit; the false branch changes only the scrollbar flag and sets no
 * scroller or movement method.
 */
fun EditText.enableVerticalScroll(enable: Boolean = true) = if (enable) {
    setScroller(Scroller(context))
    isVerticalScrollBarEnabled = true
    // ScrollingMovementMethod is what lets touch drags scroll the text inside the field.
    movementMethod = ScrollingMovementMethod()
} else {
    isVerticalScrollBarEnabled = false
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken, 0
    )
}

/**
 * The extension already compiles to a static hideKeyboard(View), so this top-level twin needs a
 * different JVM name to avoid a signature clash.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
        this, 0
    )
}


fun TextView.setPriceText(price: Float) {
    text = DataBindingUtils.getPriceWithCurrency(context, price)
}

fun TextView.setAdditionalPriceText(price: Float) {
    // A price of exactly 0f clears the text; any other value, negative included, is formatted into
    // the additional-price string.
    text = if (price == 0f) "" else context.getString(
        R.string.format_price_string_additional,
        DataBindingUtils.getPriceWithCurrency(context, price)
    )
}

fun TextInputLayout.clearErrorOnTextChange() {
    // When no EditText is attached, no watcher is added.
    editText?.addTextChangedListener(
        ClearErrorOnInputTextWatcher(this)
    )
}
var EditText.value: String
    get() = text.toString()
    set(value) {
        setText(value)
    }

var TextInputEditText.value: String
    get() = text.toString()
    set(value) {
        setText(value)
    }

/**
 * Whitespace-only text counts as non-empty and still reaches block.
 */
fun TextInputEditText.isNotEmpty(block: (String) -> Unit) {
    text.toString().let {
        if (it.isNotEmpty())
            block(it)
    }
}

fun TextInputLayout.validate(
    errorOnEmpty: String = context.getString(R.string.error_message_empty_field),
    errorOnInvalid: String = errorOnEmpty,
    validator: (String) -> Boolean = { text -> text.isNotBlank() },
): Boolean {
    // A layout with no EditText is validated as empty text.
    val text = editText?.text?.toString() ?: ""
    val isValid = validator(text)
    // The blank check runs first, so "  " shows errorOnEmpty even if a custom validator fails it,
    // while "12" failing a length rule shows errorOnInvalid; null clears any earlier error.
    error = when {
        text.isBlank() -> errorOnEmpty
        isValid.not() -> errorOnInvalid
        else -> null
    }
    // The result comes only from the validator, independent of which message was chosen.
    return isValid
}

fun View.animate(res: Int) {
    val anim = AnimationUtils.loadAnimation(context, res)
    startAnimation(anim)
}

fun EditText.setCursorToTextEnd() {
    // The caret moves only when there is text, and any exception from setSelection is logged
    // instead of thrown.
    try {
        text.toString().length.let { length ->
            if (length > 0)
                setSelection(length)
        }
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

fun View.getCompatColor(@ColorRes id: Int): Int {
    return this.context.getCompatColor(id)
}

fun View.getDimen(@DimenRes id: Int): Int {
    return this.resources.getDimensionPixelSize(id)
}

fun View.getAttribute(@AttrRes id: Int, fallback: Int): Int {
    return try {
        val typedValue = TypedValue()
        // Passing true resolves references, and the raw data field is returned. The fallback is
        // used when the theme lacks the attribute or the lookup throws.
        if (this.context.theme.resolveAttribute(id, typedValue, true))
            typedValue.data
        else fallback
    } catch (exception: Exception) {
        Timber.e(exception)
        fallback
    }
}

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView?): Int {
    // A null recycler, a missing layout manager or no snap view all yield NO_POSITION.
    val layoutManager = recyclerView?.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun TextInputLayout.adjustPrefixBounds() {
    // Stretching the prefix view to the parent's height and centering it lines the prefix up
    // vertically with the input text.
    prefixTextView.apply {
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        gravity = Gravity.CENTER
    }
}

fun TextInputLayout.prefixInclusiveText(): String {
    // A missing prefix or EditText contributes an empty string, so prefix "+" and text "42" give
    // "+42", and no prefix gives "42".
    val prefix = prefixText ?: ""
    val text = editText?.text ?: ""
    return "$prefix$text"
}

fun View.setOnClickListener(
    lifecycleOwner: LifecycleOwner,
    apiState: LiveData<Constants.LOADING_STATE>? = null,
    onClick: (View) -> Unit
) {
    // The callback always reports true to the wrapper, and v!! assumes the wrapper passes a
    // non-null view.
    setOnClickListener(SynchronizedClickListener(lifecycleOwner, apiState) { _, v ->
        onClick(v!!)
        true
    })
}

/**
 * Allows to control the listener synchronously
 * */
fun View.setOnSynchronousClickListener(
    lifecycleOwner: LifecycleOwner,
    apiState: LiveData<Constants.LOADING_STATE>? = null,
    onClick: (View) -> Boolean
) {
    // Unlike the overload above, the caller's own boolean is forwarded to the wrapper.
    setOnClickListener(SynchronizedClickListener(lifecycleOwner, apiState) { _, v ->
        onClick(v!!)
    })
}

fun EditText.setSearchQueryFilters() {
    val maxLength = context.resources.getInteger(R.integer.maxLength_Search)
    // This replaces any existing filters: first the length limit read from resources, then the
    // alphanumeric filter.
    filters = arrayOf(
        InputFilter.LengthFilter(maxLength),
        EnglishAlphaNumericInputFilter()
    )
}

/**
 * Sets shadow color on a view
 */
fun View.setShadowColor(@ColorInt colorInt: Int) {
    // Outline shadow colors exist only from API 28, so older devices are left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.outlineAmbientShadowColor = colorInt
        this.outlineSpotShadowColor = colorInt
    }
}

fun ImageView.loadImageWithGradientOverlay(
    url: String?,
    @DrawableRes errorDrawable: Int,
    key: String = url ?: ""
) {
    // The work is queued on the view's message queue rather than run immediately.
    post {
        val transformation = GradientOverlayTransformation(context)
        val drawable = transformation.transformDrawable(errorDrawable)
        // Blank or null URLs show the overlaid error drawable directly and skip Glide.
        if (url.isNullOrBlank()) {
            setImageDrawable(drawable)
            return@post
        }
        Glide
            .with(context)
            .load(url)
            .placeholder(R.color.light_gray)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(key))
            .into(this)
    }
}

fun View.DptoPx(@DimenRes dimenRes: Int): Float {
    // getDimension already returns pixels and COMPLEX_UNIT_PX leaves them unchanged, so 8dp at
    // density 2 returns 16f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimension(dimenRes),
        context.resources.displayMetrics
    )
}
