package com.app.cheetay.v2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.res.ResourcesCompat
import com.app.cheetay.R

/**
 * A rating bar whose size comes from the review star drawable rather than the measure specs. It is
 * always five star widths plus horizontal padding wide and one star high.
 */
class ReviewRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs) {

    private val starDrawable = ResourcesCompat.getDrawable(
        resources,
        R.drawable.review_star_rating,
        context.theme
    )

    /**
     * If the drawable cannot be loaded, both dimensions fall back to 1 pixel. The height does not
     * include vertical padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five stars side by side plus the horizontal padding
        val desiredWidth = starDrawable?.intrinsicWidth?.times(5)?.plus(paddingLeft + paddingRight) ?: 1
        val desiredHeight = starDrawable?.intrinsicHeight ?: 1
        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}
