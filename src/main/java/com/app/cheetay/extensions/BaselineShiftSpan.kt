package com.app.cheetay.extensions

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applies the same shift when measuring and when drawing, so layout and rendering agree.
 */
class BaselineShiftSpan(private val ratio: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift = shift(textPaint, ratio)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift = shift(textPaint, ratio)
    }

    // Moves the baseline by ratio times the ascent (negative, so a positive ratio raises the text).
    private fun shift(textPaint: TextPaint, ratio: Float) =
        textPaint.baselineShift + (textPaint.ascent() * ratio).toInt()
}
