/*
 * A plus/minus quantity stepper whose count is kept in an AtomicInteger and shown in a text view.
 * When collapsible and enabled, each change or tap restarts a 3.5 second timer on
 * collapsingHandler. When the timer fires, the row shrinks to just the count, or to just the add
 * button when the count is zero. Button clicks stay within the minimum and maximum limits and
 * report increments, decrements and hits on a limit to two optional listeners. isCollapsed only
 * swaps the count's styling and margin, while setCollapsed and the runnable decide which children
 * are visible.
 */
package com.app.cheetay.v2.widget

import android.animation.LayoutTransition
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class QuantityPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

   	private var minimumQuantity = 0
    private var maximumQuantity = Int.MAX_VALUE

    private val _quantity = AtomicInteger(0)
    private val _collapsible = AtomicBoolean(false)

    var collapsingHandler: Handler = Handler()

    /**
     * When the timer fires with a zero count, only the add button is left. Otherwise only the
     * count is left, and it gets the collapsed background, colour and margin.
     */
    private val collapsingRunnable = Runnable {
        if (quantity == 0) {
            findViewById<ImageButton>(R.id.remove_quantity_button).visibility = View.GONE
            findViewById<TextView>(R.id.quantity_text).visibility = View.GONE
            findViewById<ImageButton>(R.id.add_quantity_button).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.quantity_text).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.remove_quantity_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.add_quantity_button).visibility = View.GONE
            isCollapsed(true)
        }
    }

    var quantityTextColor: Int? = null
    var quantityBackground: Int? = null

    var quantityListener: QuantityListener? = null
    var quantityChangeListener: QuantityChangeListener? = null

    /**
     * Assigning the count directly skips the min/max limits and the increment/decrement callbacks.
     * It still refreshes the text, fires onQuantityUpdated and restarts the collapse timer.
     */
    var quantity: Int
        get()  = _quantity.get()
        set(value) {
            _quantity.set(value)
            onQuantityUpdate()
        }

    var collapsible: Boolean
        get() = _collapsible.get()
        set(value) {
            _collapsible.set(value)
            onQuantityUpdate()
        }

    init {
        // For animating the collapsing quantity
        layoutTransition = LayoutTransition()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        LayoutInflater.from(context).inflate(R.layout.widget_quantity_picker, this, true)

        // The styleable indices are read as index 0 for collapsible, 2 for the minimum and 1 for
        // the maximum. recycle runs in finally so the TypedArray is released even if a read
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.QuantityPicker, 0, 0).apply {
            try {
                collapsible = getBoolean(0, _collapsible.get())
                minimumQuantity = getInt(2, minimumQuantity)
                maximumQuantity = getInt(1, maximumQuantity)
            } finally {
                recycle()
            }
        }

        // Uses expanded styling while enabled and collapsed styling while disabled.
        isCollapsed((!isEnabled))

        // While disabled, a tap on the button is forwarded to the picker's own click listener
        // instead of changing the count. At the maximum, both listeners get onQuantityLocked and
        // the count stays put.
        findViewById<ImageButton>(R.id.add_quantity_button).setOnClickListener {
            if (isEnabled) {
                if (_quantity.get() < maximumQuantity) {
                    _quantity.incrementAndGet()
                    onQuantityUpdate()
                    quantityChangeListener?.onQuantityIncremented(_quantity.get())
                } else {
                    quantityListener?.onQuantityLocked(_quantity.get())
                    quantityChangeListener?.onQuantityLocked(_quantity.get())
                }
                manageExpanding()
            } else {
                this.callOnClick()
            }
        }

        // At the minimum, a lock is reported only for a non-zero count. For example, with min 0
        // and count 0 nothing fires, while with min 1 and count 1 both listeners get
        // onQuantityLocked(1).
        findViewById<ImageButton>(R.id.remove_quantity_button).setOnClickListener {
            if (isEnabled) {
                if (_quantity.get() > minimumQuantity) {
                    _quantity.decrementAndGet()
                    onQuantityUpdate()
                    quantityChangeListener?.onQuantityDecremented(_quantity.get())
                } else {
                    if (_quantity.get() != 0) {
                        quantityListener?.onQuantityLocked(_quantity.get())
                        quantityChangeListener?.onQuantityLocked(_quantity.get())
                    }
                }
            } else {
                this.callOnClick()
            }
        }

        findViewById<TextView>(R.id.quantity_text).setOnClickListener {
            manageExpanding()
        }

        // The starting count is the minimum read from the attributes, or 0 by default.
        _quantity.set(minimumQuantity)
        onQuantityUpdate()
    }

    fun addQuantityListener(listener: QuantityListener) {
        this.quantityListener = listener
    }

    fun addQuantityChangeListener(listener: QuantityChangeListener) {
        this.quantityChangeListener = listener
    }


    /**
     * Lowering the limit below the current count clamps it first. For example, with a count of 7
     * and a new limit of 5, the count becomes 5 and onQuantityDecremented(5) fires before the new
     * maximum is stored.
     */
    fun setMaximumQuantityLimit(maxLimit: Int) {
        if (_quantity.get() > maxLimit) {
            _quantity.set(maxLimit)
            quantityChangeListener?.onQuantityDecremented(_quantity.get())
            onQuantityUpdate()
        }
        this.maximumQuantity = maxLimit
    }

    /**
     * Raising the limit above the current count lifts it first. For example, with a count of 0 and
     * a new limit of 2, the count becomes 2 and onQuantityIncremented(2) fires.
     */
    fun setMinimumQuantityLimit(minLimit: Int) {
        if (_quantity.get() < minLimit) {
            _quantity.set(minLimit)
            quantityChangeListener?.onQuantityIncremented(_quantity.get())
            onQuantityUpdate()
        }
        this.minimumQuantity = minLimit
    }

    /**
     * Makes the count visible before each refresh, so a count hidden by collapsing reappears until
     * the timer collapses it again.
     */
    private fun onQuantityUpdate() {
        findViewById<TextView>(R.id.quantity_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.quantity_text).text = _quantity.get().toString()
        quantityListener?.onQuantityUpdated(this.quantity)
        manageCollapsing()
    }

    /**
     * Changes only styling, not which buttons are shown. Collapsed uses quantityBackground or the
     * default drawable, applies quantityTextColor if set, and adds a right margin only while the
     * count is visible. Expanded drops the background, uses the orange text colour and zeroes the
     * margin.
     */
    private fun isCollapsed(collapsed: Boolean) {
        if (collapsed) {
            findViewById<TextView>(R.id.quantity_text).background =
                ContextCompat.getDrawable(context, quantityBackground
                        ?: R.drawable.bg_tracking_item_quantity)

            quantityTextColor?.let {
                findViewById<TextView>(R.id.quantity_text).setTextColor(
                    ContextCompat.getColor(context, it)
                )
            }

            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = if (findViewById<TextView>(R.id.quantity_text)
                        .visibility == View.VISIBLE
                ) {
                    getDimen(R.dimen.dimen_6)
                } else {
                    0
                }
            }
        } else {
            findViewById<TextView>(R.id.quantity_text).background = null
            findViewById<TextView>(R.id.quantity_text).setTextColor(
                ContextCompat.getColor(context, R.color.stroke_color_orange)
            )
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = 0
            }
        }
    }

    /**
     * Removing the pending runnable before posting means only the last change counts, so the
     * collapse happens 3.5 seconds after the final tap.
     */
    private fun manageCollapsing() {
        if (_collapsible.get() && isEnabled) {
            collapsingHandler.removeCallbacks(collapsingRunnable)
            collapsingHandler.postDelayed(collapsingRunnable, 3500L)
        } else {
            isCollapsed((!isEnabled))
        }
    }

    /**
     * Shows all three controls and restarts the timer. It does nothing unless the picker is
     * collapsible and enabled.
     */
    private fun manageExpanding() {
        if (_collapsible.get() && isEnabled) {
            findViewById<ImageButton>(R.id.add_quantity_button).visibility = View.VISIBLE
            findViewById<TextView>(R.id.quantity_text).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.remove_quantity_button).visibility = View.VISIBLE
            manageCollapsing()
            isCollapsed((!isEnabled))
        }
    }

    /**
     * With a zero count the add button always stays visible. With a non-zero count, collapsing
     * shows only the count and expanding shows only the two buttons.
     */
    fun setCollapsed(collapsed: Boolean) {
        if (this.quantity == 0) {
            findViewById<ImageButton>(R.id.add_quantity_button).visibility =
                View.VISIBLE
            findViewById<ImageButton>(R.id.remove_quantity_button).visibility =
                if (collapsed) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.quantity_text).visibility =
                if (collapsed) View.GONE else View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.add_quantity_button).visibility =
                if (collapsed) View.GONE else View.VISIBLE
            findViewById<ImageButton>(R.id.remove_quantity_button).visibility =
                if (collapsed) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.quantity_text).visibility =
                if (collapsed) View.VISIBLE else View.GONE
        }
        isCollapsed(collapsed)
    }

    /**
     * Resets the stored limits only and does not clamp or notify about the current count.
     */
    public fun resetQuantityLimits() {
        minimumQuantity = 0
        maximumQuantity = Int.MAX_VALUE
    }


    public interface QuantityListener {
        fun onQuantityUpdated(quantity: Int)
        fun onQuantityLocked(quantity: Int)
    }

    public interface QuantityChangeListener {
        fun onQuantityIncremented(quantity: Int)
        fun onQuantityDecremented(quantity: Int)
        fun onQuantityLocked(quantity: Int)
    }
}
