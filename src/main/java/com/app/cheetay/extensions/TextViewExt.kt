package com.app.cheetay.extensions

import android.util.TypedValue
import android.widget.TextView

// Letter spacing is set in ems, so the design value in points is divided by the text size in pixels
fun TextView.applyLetterSpacing(letterSpacingInDesign: Float) {
    // At xdpi 144, 1 pt is 2 px; over 16 px text that gives 0.125 em.
    val letterSpacingPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PT,
        letterSpacingInDesign,
        context.resources.displayMetrics,
    )
    this.letterSpacing = letterSpacingPx / textSize
}
