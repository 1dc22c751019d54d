/*
 * Sets left-hand spacing for RecyclerView items, giving the first column the outside margin and
 * every later column the inside margin. getItemOffsets shifts the adapter position by skipItems,
 * leaves store-category rows at default offsets, and finds the column through getSpanIndex.
 */
package com.app.cheetay.v2.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.cheetay.v2.models.store.StoreDetailFactory
import kotlin.math.max
import timber.log.Timber

class MultiSectionItemDecoration(
    private val isHorizontal: Boolean = false,
    private val spanCount: Int = 1,
    private val marginHorizontalInside: Int,
    private val marginHorizontalOutside: Int,
    private val marginVerticalOutside: Int,
    private val marginVerticalInside: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Number of items subtracted from the adapter position before
     * computing the offsets.
     */
    var skipItems = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view) - skipItems

        // Store-category rows skip the margin logic, and the base call leaves all four offsets at
        // zero.
        when (parent.adapter!!.getItemViewType(itemPosition)) {
            StoreDetailFactory.VIEW_TYPE_STORE_CATEGORY -> {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
        }

        val layoutManager = parent.layoutManager
        val totalItemsCount = layoutManager?.itemCount ?: 0

        // Positions outside 0 until itemCount get no offset, including ones pushed below zero by
        // skipItems.
        if (totalItemsCount <= 0 || itemPosition <= -1 || itemPosition >= totalItemsCount) return

        val spanIndex = getSpanIndex(itemPosition, view)
        // Horizontal lists fill each column with spanCount items. With spanCount 2, position 1 is
        // column 0 and gets the outside margin, while position 5 is column 2.
        val column = if (isHorizontal) {
            itemPosition / spanCount
        } else {
            spanIndex
        }

        outRect.left = if (column == 0) {
            // left most
            marginHorizontalOutside
        } else {
            // in the middle
            marginHorizontalInside
        }
    }

    /**
     * Starts from position modulo spanCount and prefers the span index from grid layout params.
     * Clamping at zero makes a negative index count as the first column.
     */
    private fun getSpanIndex(position: Int, view: View): Int {
        var spanIndex = position % spanCount
        try {
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                if (layoutParams is GridLayoutManager.LayoutParams) {
                    spanIndex = layoutParams.spanIndex
                } else if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    spanIndex = layoutParams.spanIndex
                }
            }
        } catch (e: Exception) {
            e.let { Timber.e(it) }
        }
        return max(spanIndex, 0)
    }
}
