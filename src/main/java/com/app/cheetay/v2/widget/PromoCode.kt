/*
 * A promo-code entry row: an inflated layout with a text field, a cancel icon, an apply button, an
 * applied tick and an error label. Clicks on cancel and apply are passed to single-slot listeners.
 * A text watcher added once the view is attached switches between the cancel icon and the apply
 * button as the field empties or fills. Callers use setButtonVisibility to show the tick, which
 * also locks the field, and setErrorText to show or clear a message.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.app.cheetay.R
import com.app.cheetay.extensions.hideKeyboard

class PromoCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Each holds at most one listener; calling the matching add method again replaces the previous
     * one rather than adding a second.
     */
    private var applyListener: ApplyListener? = null
    private var cancelListener: CancelListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_promo_code, this, true)
        findViewById<ImageView>(R.id.cancel).setOnClickListener {
            cancelListener?.onCancelClick()
        }
        // A code that is empty after trimming never reaches the listener. For example, "   " shows
        // the input error instead, while " SAVE10 " hides the keyboard and is delivered as
        // "SAVE10".
        findViewById<TextView>(R.id.applyCode).setOnClickListener {
            val inputName = findViewById<AppCompatEditText>(R.id.code).text.toString()
            if (inputName.trim().isEmpty()) {
                setErrorText(context.getString(R.string.edit_text_input_error))
            } else {
                it.hideKeyboard()
                applyListener?.onApplyClick(findViewById<AppCompatEditText>(R.id.code).text.toString().trim())
            }
        }
    }

    public fun addApplyListener(listener: ApplyListener) {
        this.applyListener = listener
    }

    public fun addCancelListener(listener: CancelListener) {
        this.cancelListener = listener
    }

    /**
     * Clearing the field brings back the cancel icon and removes any error. Any non-empty text
     * shows only the apply button, so a stale error stays visible until the field is emptied or
     * setErrorText is called again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewById<AppCompatEditText>(R.id.code).apply {
            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    if (s?.length == 0) {
                        setButtonVisibility(cross = true, apply = false, tick = false)
                        setErrorText("")
                    } else if ((s?.length ?: 0) > 0) {
                        setButtonVisibility(cross = false, apply = true, tick = false)
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    /**
     * Passing tick = true also disables the field, so an applied code cannot be edited until this
     * is called again with tick = false.
     */
    public fun setButtonVisibility(cross: Boolean, apply: Boolean, tick: Boolean) {
        findViewById<ImageView>(R.id.cancel).visibility = if (cross) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.applyCode).visibility = if (apply) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.applied).visibility = if (tick) View.VISIBLE else View.GONE
        findViewById<AppCompatEditText>(R.id.code).isEnabled = !tick
    }

    /**
     * A blank or whitespace-only message both clears the label and collapses it with GONE, so
     * setErrorText("") is the way to remove an error.
     */
    fun setErrorText(error: String) {
        if (error.isNotBlank()) {
            findViewById<TextView>(R.id.promoError).text = error
            findViewById<TextView>(R.id.promoError).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.promoError).text = ""
            findViewById<TextView>(R.id.promoError).visibility = View.GONE
        }
    }

    public fun setText(text: String) {
        findViewById<AppCompatEditText>(R.id.code).setText(text)
    }

    /**
     * Returns the raw field text without trimming, unlike the value passed to onApplyClick.
     */
    public fun getText(): String {
        return findViewById<AppCompatEditText>(R.id.code).text.toString()
    }

    public interface ApplyListener {
        fun onApplyClick(code: String)
    }

    public interface CancelListener {
        fun onCancelClick()
    }
}
