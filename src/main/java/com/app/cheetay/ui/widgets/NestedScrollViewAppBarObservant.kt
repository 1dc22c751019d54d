/*
 * A scroll view sets its bottom padding from an AppBarLayout's measured height, toolbar height and
 * vertical offset, so the end of its content moves with the bar. The bar is looked up by an id
 * from attributes (R.id.toolbar by default) on the first attach, or passed directly to
 * bindAppBarLayout. The offset listener is added on attach and removed on detach, and each bind
 * applies the padding at once.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen
import com.google.android.material.appbar.AppBarLayout

class NestedScrollViewAppBarObservant(context: Context, attrs: AttributeSet) :
    NestedScrollView(context, attrs),
    AppBarLayout.OnOffsetChangedListener {
    private var referenceAppBarLayout: AppBarLayout? = null
    private var contentPaddingBottom: Int = 0
    /**
     * A non-null id marks a pending lookup; bindAppBarLayout clears it, so the lookup runs once
     * and later attaches only re-register the listener.
     */
    private var referenceAppBarLayoutID: Int? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val id = referenceAppBarLayoutID
        if (id != null) {
            // If no view with that id exists, null is bound, which drops any earlier bar.
            bindAppBarLayout(rootView.findViewById(id))
        } else {
            // Removing before adding keeps a single registration if attach runs again without a
            // detach.
            referenceAppBarLayout?.removeOnOffsetChangedListener(this)
            referenceAppBarLayout?.addOnOffsetChangedListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        referenceAppBarLayout?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AppBarObservant, 0, 0).apply {
            try {
                contentPaddingBottom = getDimensionPixelSize(
                    0,
                    this@NestedScrollViewAppBarObservant.getDimen(R.dimen.toolbar_activity_margin_bottom)
                )
                referenceAppBarLayoutID = getResourceId(1, R.id.toolbar)
            } finally {
                recycle()
            }
        }
    }

    @Synchronized
    fun bindAppBarLayout(appBarLayout: AppBarLayout?) {
        referenceAppBarLayoutID = null
        this.referenceAppBarLayout?.removeOnOffsetChangedListener(this)
        this.referenceAppBarLayout = appBarLayout
        if (appBarLayout == null) return

        val verticalOffset: Int
        // A collapsed bar keeps its current offset; any other state expands the bar and starts
        // from offset 0.
        if (appBarLayout is AppBarLayoutStateAware) {
            when (appBarLayout.state) {
                AppBarLayoutStateAware.State.COLLAPSED -> verticalOffset = appBarLayout.verticalOffset
                else -> {
                    verticalOffset = 0
                    appBarLayout.setExpanded(true)
                }
            }
        } else {
            verticalOffset = 0
            appBarLayout.setExpanded(true)
        }

        onOffsetChanged(this.referenceAppBarLayout, verticalOffset)
        this.referenceAppBarLayout?.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val appBarLayoutHeight = appBarLayout?.measuredHeight ?: 0
        val toolbarHeight = (appBarLayout as? AppBarLayoutStateAware)?.actionBarHeight ?: 0
        // For example, a height of 200, toolbar 56 and offset -144 with contentPaddingBottom 16
        // gives 200 - 56 - 144 + 16 = 16, while at offset 0 it gives 160.
        setPadding(paddingLeft, paddingTop, paddingRight,
                appBarLayoutHeight - toolbarHeight + verticalOffset + contentPaddingBottom)
    }
}
