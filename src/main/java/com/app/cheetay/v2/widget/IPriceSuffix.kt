package com.app.cheetay.v2.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView

/**
 * Implementers keep one bitmap, canvas, drawable and paint for the price text; all are read-only
 * properties, so each implementer supplies them once.
 */
interface IPriceSuffix {
    val priceTextBitmap: Bitmap
    val priceTextCanvas: Canvas
    val priceTextDrawable: BitmapDrawable
    val dummyBitmapDrawable: BitmapDrawable
    val _paint: Paint
    /**
     * The only mutable property here, so any one-time paint setup has to be recorded through this
     * flag.
     */
    var isTextPaintInitialized: Boolean
    val minimumTextSizeSuffix: Float
    val textSizeStep: Float

    /**
     * get price suffix text
     * @param price price
     * @return suffix text
     */
    fun getPriceText(price: Float): String

    fun initPriceSuffix(context: Context, textView: TextView)

    /**
     * set the suffix text of the price
     * @param text suffix text of price
     */
    fun setSuffixText(text: String)

    /**
     * set final price to display it on text view
     * @param price price
     * @see getPriceText
     */
    fun setPriceSuffix(price: Float)
}
