/*
 * ConstraintLayout that sets its bottom padding from an AppBarLayout's offset as the bar
 * collapses. The bar is found by ID on attach or given through bindAppBarLayout, which resyncs bar
 * and padding before subscribing; it unsubscribes on detach.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen
import com.google.android.material.appbar.AppBarLayout

class ConstraintLayoutAppBarObservant constructor(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), AppBarLayout.OnOffsetChangedListener {

    private var referenceAppBarLayout: AppBarLayout? = null
    private var contentPaddingBottom: Int = 0
    private var referenceAppBarLayoutID: Int? = null

    init {
        val typedValue =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.AppBarObservant, 0, 0)
        try {
            // Index 0 is the extra bottom padding and index 1 the ID of the bar to find, each with
            // a default.
            contentPaddingBottom = typedValue.getDimensionPixelSize(0, getDimen(R.dimen.toolbar_activity_margin_bottom))
            referenceAppBarLayoutID = typedValue.getResourceId(1, R.id.toolbar_layout)
        } finally {
            typedValue.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // While an ID is held the bar is looked up from the root view and bound. Binding clears
        // the ID, so later attaches only re-register on the stored bar.
        referenceAppBarLayoutID?.apply {
            bindAppBarLayout(rootView.findViewById(this))
        } ?: referenceAppBarLayout?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        referenceAppBarLayout?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    @Synchronized
    fun bindAppBarLayout(appBarLayout: AppBarLayout?) {
        referenceAppBarLayoutID = null

        // Drops the previous bar so a rebind does not keep listening to it.
        referenceAppBarLayout?.removeOnOffsetChangedListener(this)
        referenceAppBarLayout = appBarLayout
        if (appBarLayout == null) return

        var verticalOffset = 0
        // A collapsed state-aware bar keeps its collapse offset so the padding matches it;
        // otherwise the bar is expanded and offset 0 is used.
        if (appBarLayout is AppBarLayoutStateAware) {
            when (appBarLayout.state) {
                AppBarLayoutStateAware.State.COLLAPSED -> verticalOffset = appBarLayout.verticalOffset
                else -> appBarLayout.setExpanded(true)
            }
        } else {
            appBarLayout.setExpanded(true)
        }
        onOffsetChanged(referenceAppBarLayout, verticalOffset)
        referenceAppBarLayout?.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Bar height minus action bar height plus offset plus extra padding. With height 400,
        // action bar 150 and padding 20, this gives 270 expanded and 20 at offset -250. A plain
        // AppBarLayout adds no action bar height.
        var contentBottomMargin = (appBarLayout?.measuredHeight ?: 0) - ((appBarLayout as? AppBarLayoutStateAware)?.actionBarHeight ?: 0)
        contentBottomMargin += verticalOffset
        contentBottomMargin += contentPaddingBottom
        setPadding(paddingLeft, paddingTop, paddingRight, contentBottomMargin)
    }

}
