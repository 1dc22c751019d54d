/*
 * Linear layout manager that asks RecyclerView to lay out extra pixels past the viewport, equal to
 * the usable length along the scroll axis times mPages, so upcoming items are ready before they
 * scroll in. The orientation helper is created on first use and discarded whenever the orientation
 * changes.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class PreLoadingLinearLayoutManager : LinearLayoutManager {

    private var mOrientationHelper: OrientationHelper? = null
    private var mPages = 1

    fun setPages(pages: Int) {
        mPages = pages
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, pages: Int) : super(context) {
        mPages = pages
    }

    /**
     * This constructor leaves mPages at its default of 1.
     */
    constructor(context: Context?, @RecyclerView.Orientation orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        mOrientationHelper = null
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        if (mOrientationHelper == null)
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        // Example: totalSpace 800 px with mPages 3 requests 2400 px extra.
        return this.mOrientationHelper!!.totalSpace * mPages
    }
}
