/*
 * MotionLayout whose transition progress follows the collapse of a parent AppBarLayout, to which
 * it subscribes when attached.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsingMotionToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {



    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Maps the offset to a 0 to 1 progress, e.g. offset -125 over a range of 250 gives 0.5.
        // Without a layout the divisor is 1.
        this.progress = (-verticalOffset / (appBarLayout?.totalScrollRange?.toFloat() ?: 1F))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
