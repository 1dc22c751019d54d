/*
 * Wraps an EditText declared as this layout's XML child in a styled card that has a label, an
 * error line and an optional password toggle. The constructor inflates a fixed layout into itself
 * and reads the styled attributes into private fields. onFinishInflate then moves the EditText
 * into the inflated ConstraintLayout and applies those fields to the views. Error state is set
 * through setErrorText, and every text change clears it. Focus changes recolor the card shadow.
 */
package com.app.cheetay.core.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible

import com.app.cheetay.R
import com.app.cheetay.extensions.getCompatColor
import com.app.cheetay.extensions.setShadowColor

import timber.log.Timber

/**
 * Implements OnFocusChangeListener so that the instance itself can be set as the wrapped
 * EditText's focus listener.
 */
class AppTextInputLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    View.OnFocusChangeListener {

    /**
     * These fields hold the parsed attribute values until onFinishInflate applies them; if
     * parseAttributes throws partway, the fields not yet reached keep their null or 0f defaults.
     */
    private var labelText: String? = null
    private var labelTextColor: Int? = null
    private var passwordToggleEnabled: Boolean? = null
    private var passwordToggleButton: Drawable? = null

    private var errorText: String? = null
    private var errorTextColor: Int? = null
    private var errorTextDrawable: Drawable? = null

    private var editTextBackground: Drawable? = null
    private var editTextBackgroundColor: Int? = null
    private var editTextCornerRadius: Float = 0f
    private var editTextElevation: Float = 0f

    private var shadowColor: Int? = null
    private var backgroundColor: Int? = null

    init {
        orientation = VERTICAL
        outlineProvider = ViewOutlineProvider.BOUNDS

        // Inflating with attachToRoot true adds the widget's own views during construction, before
        // the layout inflater appends the XML children that onFinishInflate later searches.
        LayoutInflater.from(context)
            .inflate(R.layout.widget_custom_edit_text_input_layout, this, true)

        // The default style attribute and default style resource are both 0, so values come only
        // from the XML attributes and the theme.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppTextInputLayout,
            0, 0
        ).let { attr ->
            parseAttributes(attr)
        }
    }

    /**
     * Reading returns whatever the error TextView shows; writing goes through setErrorText, so an
     * empty string hides the error line.
     */
    var error: String
        get() {
            return findViewById<TextView>(R.id.tv_error_text).text.toString()
        }
        set(errorText) {
            setErrorText(errorText)
        }

    // Indices refer to positions in R.styleable.AppTextInputLayout
    private fun parseAttributes(attr: TypedArray) {
        // Any exception is logged and the remaining fields keep their defaults; the finally block
        // always recycles the TypedArray, even after a failure.
        try {
            labelText = attr.getString(8)
            labelTextColor = attr.getColor(
                9,
                ContextCompat.getColor(context, R.color.black)
            )
            // The toggle defaults to off, and the TextWatcher shows the checkbox only when this
            // field is true.
            passwordToggleEnabled =
                attr.getBoolean(11, false)
            passwordToggleButton = attr.getDrawable(10)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_toggle_password)
            errorText = attr.getString(6)
            errorTextColor = attr.getColor(
                5,
                context.getCompatColor(R.color.edit_text_error_color)
            )
            errorTextDrawable = attr.getDrawable(7)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_edit_text_input_error)
            shadowColor = attr.getColor(
                12,
                context.getCompatColor(R.color.primaryColor)
            )
            backgroundColor = attr.getColor(
                0,
                context.getCompatColor(R.color.transparent)
            )
            editTextBackground = attr.getDrawable(1)
                ?: ContextCompat.getDrawable(context, R.drawable.empty)
            editTextElevation = attr.getDimension(
                4,
                context.resources.getDimension(R.dimen.dimen_2)
            )
            editTextCornerRadius = attr.getDimension(
                3,
                context.resources.getDimension(R.dimen.dimen_8)
            )
            editTextBackgroundColor =
                attr.getColor(
                    2,
                    context.getCompatColor(R.color.white)
                )
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            attr.recycle()
        }
    }

    /**
     * Only direct children are searched, and the first EditText wins; if none is found, all of
     * onFinishInflate's setup is skipped.
     */
    private fun findEditTextChild(): EditText? =
        children.find { it is EditText } as? EditText

    // Moves the EditText declared in XML into the inflated content and applies the parsed attributes
    override fun onFinishInflate() {
        super.onFinishInflate()
        findEditTextChild()?.apply {
            // The EditText must be detached from this layout before setupEditText adds it to the
            // inner ConstraintLayout, because a view cannot have two parents.
            removeView(this)
            setupEditText(this)
            onFocusChangeListener = this@AppTextInputLayout

            setLabel(labelText)
            this@AppTextInputLayout.labelTextColor?.let {
                this@AppTextInputLayout.findViewById<TextView>(R.id.tv_label)?.setTextColor(it)
            }
            setPasswordToggleDrawable(passwordToggleButton)
            // Passing null or "" hides the error line and gives the content an empty background.
            setErrorText(errorText)

            this@AppTextInputLayout.errorTextColor?.let {
                this@AppTextInputLayout.findViewById<TextView>(R.id.tv_error_text)?.setTextColor(it)
            }

            setErrorDrawable(errorTextDrawable)
            // This only stores the color; the card shadow changes on the next onFocusChange call.
            setAmbientShadowColor(this@AppTextInputLayout.shadowColor)

            this@AppTextInputLayout.backgroundColor?.let { backgroundColor ->
                this@AppTextInputLayout.findViewById<LinearLayout>(R.id.root)?.setBackgroundColor(
                    backgroundColor
                )
            }

            // A checked box switches to the visible-password variation and an unchecked box to the
            // masked one; the cursor is then moved to the end of the text.
            this@AppTextInputLayout.findViewById<CheckBox>(R.id.cb_password)?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                setSelection(text.length)
            }

            this@AppTextInputLayout.findViewById<CardView>(R.id.cv_content)?.also {
                it.cardElevation = editTextElevation
                it.radius = editTextCornerRadius
                it.setCardBackgroundColor(
                    editTextBackgroundColor ?: it.getCompatColor(R.color.white)
                )
                (it.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    // Each card margin grows by the elevation to leave room for the shadow,
                    // truncated by toInt; for example, a margin of 8 with an elevation of 2.5f
                    // becomes 10.
                    bottomMargin = (bottomMargin + editTextElevation).toInt()
                    topMargin = (topMargin + editTextElevation).toInt()
                    marginStart = (marginStart + editTextElevation).toInt()
                    marginEnd = (marginEnd + editTextElevation).toInt()
                    // Only the start and end values are used, which keeps the label and error text
                    // aligned with the card's horizontal edges.
                    setUpLabelAndErrorMargins(topMargin, marginStart, bottomMargin, marginEnd)
                }
            }
        }
    }

    private fun setUpLabelAndErrorMargins(
        topMargin: Int,
        marginStart: Int,
        bottomMargin: Int,
        marginEnd: Int
    ) {
        (findViewById<TextView>(R.id.tv_label)?.layoutParams as? LayoutParams)?.apply {
            this.marginStart = marginStart
            this.marginEnd = marginEnd
        }

        (findViewById<TextView>(R.id.tv_error_text)?.layoutParams as? LayoutParams)?.apply {
            this.marginStart = marginStart
            this.marginEnd = marginEnd
        }
    }

    /**
     * A null or empty label hides the TextView instead of leaving a blank gap.
     */
    fun setLabel(labelText: String?) {
        findViewById<TextView>(R.id.tv_label)?.apply {
            val label = labelText.getStringValue()
            isVisible = label.isNotEmpty()
            text = label
        }
    }
    /**
     * Expects a color resource id, not a resolved color int.
     */
    fun setLabelTextColor(colorRes: Int) {
        findViewById<TextView>(R.id.tv_label)?.setTextColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    private fun setupEditText(editText: EditText) {
        findViewById<ConstraintLayout>(R.id.content)?.apply {
            addView(editText)
            // The transparent tint keeps the EditText's own background from showing inside the
            // card, and its elevation is zeroed so that only the card casts a shadow.
            editText.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
            setupEditTextConstraints(editText)
            editText.elevation = 0f

            editText.addTextChangedListener(object : TextWatcher {
                // Any edit clears the current error and shows the toggle only when it is enabled
                // and the text is non-empty, so the toggle hides again when the field is emptied.
                override fun afterTextChanged(editable: Editable?) {
                    setErrorText(null)
                    findViewById<CheckBox>(R.id.cb_password)?.isVisible =
                        passwordToggleEnabled == true
                                && editable.toString().isNotEmpty()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }?.invalidate()
    }

    /**
     * The EditText spans from the content's start to the password checkbox's start; a width of 0
     * means match-constraints. No constraints are set if the params are not
     * ConstraintLayout.LayoutParams.
     */
    private fun setupEditTextConstraints(editText: EditText) {
        (editText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topToTop = findViewById<ConstraintLayout>(R.id.content).id
            startToStart = findViewById<ConstraintLayout>(R.id.content).id
            endToStart = findViewById<CheckBox>(R.id.cb_password).id
            bottomToBottom = findViewById<ConstraintLayout>(R.id.content).id
            width = 0
            editText.layoutParams = this
        }
    }

    fun setPasswordToggleDrawable(drawable: Drawable?) {
        findViewById<CheckBox>(R.id.cb_password)?.buttonDrawable = drawable
    }

    /**
     * Only the current visibility changes; the next text change recomputes it from the
     * passwordToggleEnabled field.
     */
    fun setPasswordToggleEnabled(passwordToggleEnabled: Boolean) {
        findViewById<CheckBox>(R.id.cb_password)?.isVisible = passwordToggleEnabled
    }

    fun setErrorText(string: String?) {
        findViewById<TextView>(R.id.tv_error_text)?.apply {
            val errorText = string.getStringValue()
            // Null and "" both count as no error.
            isVisible = string.getStringValue().isNotEmpty()

            this@AppTextInputLayout.findViewById<ConstraintLayout>(R.id.content)?.apply {
                // A non-empty error puts the error stroke on the content. Clearing the error
                // restores the empty background and reapplies the focus shadow, using the
                // content's hasFocus, which is true when the EditText inside it has focus.
                if (errorText.isNotEmpty())
                    background = ContextCompat.getDrawable(context, R.drawable.bg_error_rounded_stroke)
                else {
                    background = ContextCompat.getDrawable(context, R.drawable.empty)
                    onFocusChange(this, hasFocus())
                }
            }

            text = errorText
        }
    }

    fun setErrorTextColor(colorRes: Int) {
        findViewById<TextView>(R.id.tv_error_text)?.setTextColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    /**
     * Public entry that only stores the color; see onFocusChange for when it takes effect.
     */
    fun setAmbientShadowColor(color: Int?) {
        shadowColor = color
    }

    fun setEditTextElevation(elevation: Float) {
        // Sets the view's elevation property, not CardView.cardElevation.
        findViewById<CardView>(R.id.cv_content)?.elevation = elevation
    }

    /**
     * Takes a drawable resource id and replaces the content background, including any error
     * stroke, until setErrorText runs again.
     */
    fun setEditTextBackground(drawable: Int) {
        findViewById<ConstraintLayout>(R.id.content)?.background =
            ContextCompat.getDrawable(context, drawable)
    }

    /**
     * Resolves the argument as a color resource id and colors the inflated root view, not this
     * LinearLayout's own background.
     */
    override fun setBackgroundColor(colorRes: Int) {
        findViewById<LinearLayout>(R.id.root)?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    private fun setErrorDrawable(errorTextDrawable: Drawable?) {
        // Places the drawable at the start (left) of the error text, using its intrinsic size.
        findViewById<TextView>(R.id.tv_error_text)?.setCompoundDrawablesWithIntrinsicBounds(
            errorTextDrawable,
            null,
            null,
            null
        )
    }

    override fun onFocusChange(editText: View, hasFocus: Boolean) {
        // A focused, enabled widget shows shadowColor, falling back to the card_shadow color;
        // every other case shows card_shadow.
        if (hasFocus && this@AppTextInputLayout.isEnabled)
            setAmbientShadowColor(
                findViewById<CardView>(R.id.cv_content),
                shadowColor ?: getCardShadow()
            )
        else setAmbientShadowColor(findViewById<CardView>(R.id.cv_content), getCardShadow())
    }

    /**
     * Does nothing when the card view is not found.
     */
    private fun setAmbientShadowColor(view: View?, color: Int) {
        view?.let {
            it.setShadowColor(color)
        }
    }

    private fun getTransparentColor() =
        ContextCompat.getColor(context, R.color.transparent)

    private fun getCardShadow() =
        ContextCompat.getColor(context, R.color.card_shadow)

    /**
     * Maps null to "" so that callers can check emptiness once.
     */
    private fun String?.getStringValue() = this ?: ""

}
