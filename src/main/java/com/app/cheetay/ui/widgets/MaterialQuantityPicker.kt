/*
 * A card widget holds an integer count, shows it in a text between add and remove buttons, and
 * reports changes to an optional listener. Construction reads style attributes for collapsibility,
 * limits, orientation and size, and starts the count at the minimum. It then wires the click
 * handlers and, on a later message-queue pass, arms the collapse timer and applies sizes and
 * margins. Each count change goes through onQuantityUpdate, which redraws the text, notifies the
 * listener and re-arms the timer. A collapsible, enabled picker at zero hides its remove button
 * and text 3.5 seconds after the last interaction, and tapping add or the text shows them again.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.cheetay.R
import com.app.cheetay.extensions.getCompatColor
import com.app.cheetay.extensions.getDimen
import com.app.cheetay.extensions.setShadowColor
import com.google.android.material.card.MaterialCardView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MaterialQuantityPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.materialQuantityPickerStyle
) : MaterialCardView(context, attrs, defStyle) {

    private val _quantity: AtomicInteger
    private val _collapsible: AtomicBoolean
    /**
     * Inclusive bounds checked only by the add and remove buttons; the quantity setter writes any
     * value without clamping.
     */
    private var minimumQuantity = 0
    private var maximumQuantity = 0
    private var orientation: Orientation = Orientation.VERTICAL
    private var size: Size = Size.NORMAL
    var quantityChangeListener: QuantityChangeListener? = null

    /**
     * A single shared instance, so removeCallbacks can cancel a pending collapse before a new one
     * is posted.
     */
    private val collapsingRunnable = Runnable {
        this@MaterialQuantityPicker.setCollapsed(true)
    }

    var quantity: Int
        get() = _quantity.get()
        set(newQuantity) {
            // Fires only onQuantityUpdated; onQuantityIncremented and onQuantityDecremented are
            // not sent for direct writes.
            _quantity.set(newQuantity)
            onQuantityUpdate()
        }

    var collapsible
        get() = _collapsible.get()
        set(value) {
            _collapsible.set(value)
            onQuantityUpdate()
        }

    /**
     * The values match LinearLayout's HORIZONTAL (0) and VERTICAL (1) constants, so they can be
     * assigned straight to the container's orientation.
     */
    enum class Orientation(var value: Int) {
        HORIZONTAL(0),
        VERTICAL(1);

        companion object {
            /**
             * Any value other than 1, such as 0 or 7, maps to HORIZONTAL.
             */
            fun fromValue(value: Int) = if (value == 1) VERTICAL else HORIZONTAL
        }
    }

    enum class Size(var value: Int) {
        NORMAL(0),
        MINI(1);

        companion object {
            fun fromValue(value: Int) = if (value == 1) MINI else NORMAL
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_material_quantity_picker, this, true)

        //region Attr
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.QuantityPicker, defStyle, R.style.Widget_MaterialQuantityPicker
        )
        try {
            // Attributes are read by index within the QuantityPicker styleable; with no maximum
            // set the limit is Int.MAX_VALUE, so the count is effectively unbounded.
            _collapsible = AtomicBoolean(array.getBoolean(0, false))
            minimumQuantity = array.getInt(2, 0)
            maximumQuantity = array.getInt(1, Int.MAX_VALUE)
            orientation =
                Orientation.fromValue(array.getInt(3, Orientation.VERTICAL.value))
            size = Size.fromValue(array.getInt(4, Size.NORMAL.value))
        } finally {
            array.recycle()
        }
        //endregion

        _quantity = AtomicInteger(minimumQuantity)
        // The count is created after the attributes are read, so a picker styled with minimum 2
        // starts at 2.
        val containerQuantityPicker =
            findViewById<LinearLayout>(R.id.container_quantity_picker)
        containerQuantityPicker.orientation = orientation.value
        onEnabledChanged()
        findViewById<ImageView>(R.id.btn_add_quantity)
            .setOnClickListener { this.onClickAddQuantity() }
        findViewById<ImageView>(R.id.btn_remove_quantity)
            .setOnClickListener { this.onClickRemoveQuantity() }
        findViewById<TextView>(R.id.text_quantity).setOnClickListener { this.manageExpanding() }
        onQuantityUpdate()

        // Deferred to the message queue so the handler and the parent-assigned layoutParams exist;
        // the parent must supply MarginLayoutParams for the cast to hold.
        post {
            manageCollapsing()
            updateSize()
            // Sets all four margins to one dimension, replacing any margins given in layout XML.
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                val dimension = getDimen(R.dimen.dimen_8)
                setMargins(dimension, dimension, dimension, dimension)
            }
        }
    }

    /**
     * Buttons become squares of the button length and the count text a square of the container
     * width, with mini or normal variants and a smaller corner radius for MINI.
     */
    private fun updateSize() {
        val isMini = size == Size.MINI
        val containerDimens = getDimen(
            if (isMini) R.dimen.quantity_picker_width_mini else R.dimen.quantity_picker_width_normal
        )
        val buttonDimens = getDimen(
            if (isMini) R.dimen.quantity_picker_length_mini else R.dimen.quantity_picker_length_normal
        )
        val radius = getDimen(
            if (isMini) R.dimen.dimen_15 else R.dimen.dimen_25
        )
        this.radius = radius.toFloat()
        findViewById<ImageView>(R.id.btn_add_quantity).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                it.height = buttonDimens
                it.width = buttonDimens
            }
        }
        findViewById<ImageView>(R.id.btn_remove_quantity).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                it.height = buttonDimens
                it.width = buttonDimens
            }
        }
        findViewById<TextView>(R.id.text_quantity).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                it.height = containerDimens
                it.width = containerDimens
            }
        }
    }

    /**
     * Clamps the current count down before storing the limit; for example count 5 with limit 3
     * becomes 3, sending onQuantityDecremented(3) and then onQuantityUpdated(3).
     */
    fun setMaximumQuantityLimit(maxLimit: Int) {
        if (_quantity.get() > maxLimit) {
            _quantity.set(maxLimit)
            quantityChangeListener?.onQuantityDecremented(_quantity.toInt())
            onQuantityUpdate()
        }
        maximumQuantity = maxLimit
    }

    /**
     * Raises the count to a new minimum; for example count 0 with limit 2 sends
     * onQuantityIncremented(2) and then onQuantityUpdated(2).
     */
    fun setMinimumQuantityLimit(minLimit: Int) {
        if (_quantity.get() < minLimit) {
            _quantity.set(minLimit)
            quantityChangeListener?.onQuantityIncremented(_quantity.toInt())
            onQuantityUpdate()
        }
        minimumQuantity = minLimit
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        onEnabledChanged()
    }

    /**
     * Button tint and card shadow colour both follow isEnabled, so every change of enabled state
     * has to pass through here.
     */
    private fun onEnabledChanged() {
        val tint: ColorStateList
        if (isEnabled) {
            tint = ColorStateList.valueOf(
                getCompatColor(R.color.quantity_picker_button_enabled)
            )
            this@MaterialQuantityPicker.setShadowColor(
                getCompatColor(R.color.quantity_picker_shadow_enabled)
            )
        } else {
            tint = ColorStateList.valueOf(
                getCompatColor(R.color.quantity_picker_button_disabled)
            )
            this@MaterialQuantityPicker.setShadowColor(
                getCompatColor(R.color.quantity_picker_shadow_disabled)
            )
        }

        findViewById<ImageView>(R.id.btn_add_quantity).imageTintList = tint
        findViewById<ImageView>(R.id.btn_remove_quantity).imageTintList = tint
    }

    /**
     * Adding at the maximum leaves the count unchanged and reports onQuantityLocked instead; in
     * both cases the picker is expanded.
     */
    private fun onClickAddQuantity() {
        if (isEnabled) {
            if (_quantity.get() < maximumQuantity) {
                _quantity.incrementAndGet()
                onQuantityUpdate()
                // The listener receives onQuantityUpdated before onQuantityIncremented.
                quantityChangeListener?.onQuantityIncremented(_quantity.toInt())
            } else {
                quantityChangeListener?.onQuantityLocked(_quantity.toInt())
            }

            manageExpanding()
        } else {
            // A disabled picker forwards the tap to its own click listener, so the host can react
            // to taps while it is disabled.
            callOnClick()
        }
    }

    private fun onClickRemoveQuantity() {
        if (isEnabled) {
            if (_quantity.get() > minimumQuantity) {
                _quantity.decrementAndGet()
                onQuantityUpdate()
                quantityChangeListener?.onQuantityDecremented(_quantity.toInt())
            } else if (_quantity.get() != 0) {
                quantityChangeListener?.onQuantityLocked(_quantity.toInt())
            }
        } else {
            callOnClick()
        }
    }

    /**
     * Shows the text again on each change, so a count that becomes non-zero is never left hidden.
     */
    private fun onQuantityUpdate() {
        // Manage Material value
        findViewById<TextView>(R.id.text_quantity).visibility = VISIBLE
        findViewById<TextView>(R.id.text_quantity).text = _quantity.get().toString()

        // Pass to listener
        quantityChangeListener?.onQuantityUpdated(quantity)

        // Manage Toggle flag
        manageCollapsing()
    }

    private fun manageCollapsing() {
        // The timer is armed only when collapsible, enabled and at zero; before attach the handler
        // is null and nothing is scheduled.
        if (!_collapsible.get() || !isEnabled || (quantity != 0)) return
        handler?.removeCallbacks(collapsingRunnable)
        // Removing first restarts the 3500 ms delay from the latest interaction instead of
        // stacking collapses.
        handler?.postDelayed(collapsingRunnable, 3500)
    }

    private fun manageExpanding() {
        if (!_collapsible.get() || !isEnabled) return
        findViewById<ImageView>(R.id.btn_add_quantity).visibility = VISIBLE
        findViewById<TextView>(R.id.text_quantity).visibility = VISIBLE
        findViewById<ImageView>(R.id.btn_remove_quantity).visibility = VISIBLE
        manageCollapsing()
    }

    /**
     * Only a zero count can collapse, and add stays visible so counting can start; a non-zero
     * count shows all three views whatever the argument.
     */
    fun setCollapsed(collapsed: Boolean) {
        if (quantity == 0) {
            findViewById<ImageView>(R.id.btn_add_quantity).visibility =
                VISIBLE
            findViewById<ImageView>(R.id.btn_remove_quantity).visibility =
                if (collapsed) GONE else VISIBLE
            findViewById<TextView>(R.id.text_quantity).visibility =
                if (collapsed) GONE else VISIBLE
        } else {
            findViewById<ImageView>(R.id.btn_add_quantity).visibility = VISIBLE
            findViewById<ImageView>(R.id.btn_remove_quantity).visibility = VISIBLE
            findViewById<TextView>(R.id.text_quantity).visibility = VISIBLE
        }
    }

    /**
     * Leaves the current count untouched and sends no notification.
     */
    fun resetQuantityLimits() {
        maximumQuantity = Int.MAX_VALUE
        minimumQuantity = 0
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface QuantityChangeListener {
        fun onQuantityUpdated(quantity: Int) { /* Empty */
        }

        fun onQuantityLocked(quantity: Int) { /* Empty */
        }

        fun onQuantityIncremented(quantity: Int) { /* Empty */
        }

        fun onQuantityDecremented(quantity: Int) { /* Empty */
        }
    }

    fun setOnQuantityChangeListener(listener: QuantityChangeListener) {
        quantityChangeListener = listener
    }
}
