/*
 * Sets spacing around each RecyclerView item in a list or grid: items on an outer edge get the
 * outside margin on that side, all others the inside margin. getItemOffsets shifts each adapter
 * position by skipItems, maps it to a row and a column from spanCount and the span index
 * getSpanIndex reports, and compares them with the last row and column. isHorizontal swaps which
 * axis positions advance along.
 */
package com.app.cheetay.v2.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import timber.log.Timber

class SpacingItemDecoration(
    private val isHorizontal: Boolean = false,
    private val spanCount: Int = 1,
    private val marginHorizontalInside: Int,
    private val marginHorizontalOutside: Int,
    private val marginVerticalOutside: Int,
    private val marginVerticalInside: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Leading adapter positions left out: they end up with a negative position and keep zero
     * offsets, and counting starts from zero after them.
     */
    var skipItems = 0

    private fun getSpanIndex(position: Int, itemView: View): Int {


        // Fallback when the params hold no span index, e.g. position 7 with 3 spans gives 2; grid
        // and staggered params replace it with the span they actually report.
        var spanIndex = position % spanCount
        try {
            val layoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
            if (layoutParams != null) {
                if (layoutParams is GridLayoutManager.LayoutParams) {
                    spanIndex = layoutParams.spanIndex
                } else if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    spanIndex = layoutParams.spanIndex
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }


        // A negative span index from the params is raised to 0, so the item is treated as the
        // first span.
        return spanIndex.coerceAtLeast(0)

    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // getChildAdapterPosition gives -1 for a view with no adapter position, so after
        // subtracting skipItems it stays negative and is skipped below.
        val position = parent.getChildAdapterPosition(view) - skipItems
        val totalItems = parent.layoutManager?.itemCount ?: 0

        if (position > -1 && position < totalItems && totalItems > 0) {
            var row: Int
            var maxRow: Int
            var column: Int
            var maxColumn: Int

            val spanCount = spanCount

            val spanIndex = getSpanIndex(position, view)


            if (isHorizontal) {


                // Positions fill each column top to bottom: with 7 items and 3 spans, position 4
                // is in column 1, and the last column is 2.
                column = position / spanCount
                maxColumn = (totalItems - 1) / spanCount


                maxRow = spanCount - 1
                row = spanIndex

            } else {


                // With 10 items and 3 spans, position 5 is in row 1 and the last row is 3; the
                // column is the span index.
                row = position / spanCount
                maxRow = (totalItems - 1) / spanCount
                column = spanIndex


                maxColumn = spanCount - 1

            }

            // A single-column layout has column 0 equal to maxColumn, so both sides get the
            // outside margin.
            outRect.left = if (column == 0) marginHorizontalOutside else marginHorizontalInside
            outRect.right = if (column == maxColumn) marginHorizontalOutside else marginHorizontalInside

            outRect.top = if (row == 0) marginVerticalOutside else marginVerticalInside
            outRect.bottom = if (row == maxRow) marginVerticalOutside else marginVerticalInside
        }

    }

}
