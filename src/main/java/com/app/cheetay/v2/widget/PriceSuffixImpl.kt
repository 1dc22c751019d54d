/*
 * Draws a price string into an off-screen bitmap shown as the end compound drawable of a TextView,
 * with a blank bitmap of the same size at the start so the centred label stays balanced.
 * initPriceSuffix must run first, because every lazy value reads textView and context.
 * setSuffixText shrinks a copy of the view's paint until the price fits the bitmap width, then
 * redraws onto a reused canvas and invalidates the view.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import com.app.cheetay.utils.DataBindingUtils
import kotlin.math.max
import kotlin.math.min

class PriceSuffixImpl : IPriceSuffix {

    /**
     * Set only from inside a posted runnable, so the first draw waits for one pass of the view's
     * message queue.
     */
    override var isTextPaintInitialized: Boolean = false
    lateinit var textView: TextView
    lateinit var context: Context

    override val _paint: Paint
        get() = this.textView.paint

    override fun initPriceSuffix(context: Context, textView: TextView) {
        this.textView = textView
        this.context = context
        // Posting defers creation of the lazy bitmaps until they are first read here, when the
        // view's width may already be known; the existing top and bottom drawables are kept.
        textView.post {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                dummyBitmapDrawable,
                textView.compoundDrawables.getOrNull(1),
                priceTextDrawable,
                textView.compoundDrawables.getOrNull(3)
            )
        }
        textView.compoundDrawablePadding = 0
    }

    override fun setPriceSuffix(price: Float) {
        this.setSuffixText(getPriceText(price))
    }

    override fun getPriceText(price: Float) =
        DataBindingUtils.getPriceWithCurrency(context,price)

    override fun setSuffixText(text: String) {
        // The first call re-posts itself and returns. If two texts arrive before that post runs,
        // both are drawn in order and the last one stays.
        if (!isTextPaintInitialized) {
            this.textView.post {
                this.isTextPaintInitialized = true
                this.setSuffixText(text)
            }
            return
        }
        // A copy, so shrinking the text size never changes the main label.
        val paint = Paint(this._paint)
        if (paint.color != this.textView.currentTextColor) {
            paint.color = this.textView.currentTextColor
        }
        // Free horizontal space in the bitmap; a negative value means the text overflows.
        var deltaDrawableX =
            priceTextCanvas.width.toFloat() - paint.measureText(text)
        // Example: bitmap 200 px wide, text 230 px wide; the size drops by textSizeStep each pass
        // until the text fits or reaches minimumTextSizeSuffix.
        while (deltaDrawableX < 0 && paint.textSize > minimumTextSizeSuffix) {
            // TODO: Optimize by using binary search for value of TextSize
            paint.textSize -= textSizeStep
            deltaDrawableX =
                priceTextCanvas.width.toFloat() - paint.measureText(text)
        }
        // The last step can land below the minimum, so it is raised back. Text that is still too
        // wide is drawn from x 0 and clipped on the right.
        paint.textSize = max(
            paint.textSize,
            minimumTextSizeSuffix
        )
        // The canvas is reused, so the previous price must be wiped first.
        priceTextCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Drawing at x = deltaDrawableX right-aligns the text. For y, with height 80, ascent -30
        // and descent 8, the baseline is 40 - (-22)/2 = 51, which centres the glyphs vertically.
        priceTextCanvas.drawText(
            text, max(0f, deltaDrawableX),
            priceTextCanvas.height / 2 - (paint.descent() + paint.ascent()) / 2,
            paint
        )
        // The drawable object is unchanged and only its pixels changed, so an explicit redraw is
        // needed.
        this.textView.invalidate()
    }

    /**
     * A fresh bitmap is fully transparent. Matching the price bitmap's size adds equal width on
     * both sides of the label.
     */
    override val dummyBitmapDrawable: BitmapDrawable by lazy {
        BitmapDrawable(
            this.context.resources,
            Bitmap.createBitmap(
                this.priceTextBitmap.width,
                this.priceTextBitmap.height,
                Bitmap.Config.ALPHA_8
            )
        )
    }

    /**
     * Half an sp in pixels, capped at 1 px. At a scale of 3 that gives 1.5, so the step is 1.
     */
    override val textSizeStep: Float by lazy {
        min(
            1f, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 0.5f,
                context.resources.displayMetrics
            )
        )
    }

    override val minimumTextSizeSuffix: Float by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 8f,
            context.resources.displayMetrics
        )
    }

    override val priceTextBitmap: Bitmap by lazy {
        // Before layout, estimate the width from the screen width minus the view's margins
        val measuredWidth =
            if (this.textView.width > 0) this.textView.width
            else {
                context.resources.displayMetrics.widthPixels - textView.layoutParams.let {
                    if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0
                } - textView.layoutParams.let {
                    if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(it) else 0
                }
            }
        // Screens below density 3 size the suffix from one digit fewer.
        val isLowDpi = context.resources.displayMetrics.density < 3
        val characterWidth =
            if (isLowDpi) this._paint.measureText(this.getPriceText(99f))
            else this._paint.measureText(this.getPriceText(999f))
        val characterWidthForStartPrice =
            if (isLowDpi) this._paint.measureText(this.getPriceText(999f))
            else this._paint.measureText(this.getPriceText(9999f))
        // Half the space the label leaves in the view, clamped between the widths of the two
        // sample prices. Example: a view 1000 px wide and a label 400 px wide give 300 px, which
        // is then clamped.
        val suffixWidth = min(
            characterWidthForStartPrice,
            max(
                characterWidth,
                (measuredWidth - this._paint.measureText(this.textView.text.toString())) / 2
            )
        ).toInt()
        // The height is twice the text size, and never less than twice the minimum.
        val suffixHeight = (2 * max(
            this._paint.textSize,
            minimumTextSizeSuffix
        )).toInt()
        Bitmap.createBitmap(
            suffixWidth,
            suffixHeight,
            Bitmap.Config.ARGB_8888
        )
    }

    /**
     * Every suffix draw goes through this single canvas, so it writes straight into the displayed
     * bitmap.
     */
    override val priceTextCanvas: Canvas by lazy {
        Canvas(priceTextBitmap)
    }

    override val priceTextDrawable: BitmapDrawable by lazy {
        BitmapDrawable(context.resources, priceTextBitmap)
    }

}
