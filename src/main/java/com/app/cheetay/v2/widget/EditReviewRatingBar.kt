package com.app.cheetay.v2.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.res.ResourcesCompat
import com.app.cheetay.R

class EditReviewRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {
    /**
     * Retrieve star drawable.
     */
    private val starDrawable =
        ResourcesCompat.getDrawable(resources, R.drawable.edit_review_star_rating, context.theme)

    /**
     * Sizes the bar from the star drawable, ignoring the measure specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the star width times 5 plus paddingLeft; for example, a 40px star with no
        // padding gives 200. Without the drawable the bar is 1×1.
        setMeasuredDimension(
            (starDrawable?.intrinsicWidth?.times(5)?.plus(paddingLeft) ?: 1),
            (starDrawable?.intrinsicHeight ?: 1)
        )
    }
}
