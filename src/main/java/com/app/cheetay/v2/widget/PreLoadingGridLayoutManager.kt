/*
 * Grid layout manager that asks RecyclerView to lay out extra pixels beyond the viewport, so
 * off-screen rows are prepared ahead of scrolling. The extra space is the usable length along the
 * scroll axis times mPages.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class PreLoadingGridLayoutManager : GridLayoutManager {

    private var mOrientationHelper: OrientationHelper? = null
    private var mPages = 1

    fun setPages(pages: Int) {
        mPages = pages
    }

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(context: Context?, spanCount: Int, pages: Int) : super(context, spanCount) {
        mPages = pages
    }

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        // Dropping the cached helper makes the next call measure along the new axis.
        mOrientationHelper = null
    }


    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        if (mOrientationHelper == null)
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        // Example: totalSpace 1200 px with mPages 2 requests 2400 px extra; mPages 0 requests
        // none.
        return this.mOrientationHelper!!.totalSpace * mPages
    }
}
