/*
 * Measures any child whose subtree holds a RecyclerView with an unbounded height, so that child
 * takes its full content height and the scroll view scrolls the whole of it.
 * measureChildWithMargins searches the child's subtree with findNestedRecyclerView on each measure
 * pass. Children without a RecyclerView go through NestedScrollView's own measuring.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The search includes the child itself, so a RecyclerView placed directly in the scroll
        // view also takes the unbounded path.
        val recycler = findNestedRecyclerView(child)

        if (recycler != null) {
            // A child hosting a RecyclerView is measured with unbounded height
            val lp = child?.layoutParams as MarginLayoutParams
            // In UNSPECIFIED mode the size part, here the sum of the vertical margins, is only a
            // hint, so the child chooses its own height.
            val heightSpec = MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.UNSPECIFIED)

            child!!.measure(parentWidthMeasureSpec, heightSpec)

        } else {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        }
    }

    /**
     * Depth-first in child index order, returning the first RecyclerView met; null for a null view
     * or a subtree without one.
     */
    private fun findNestedRecyclerView(view: View?): RecyclerView? {
        when (view) {
            is RecyclerView -> return view
            is ViewGroup -> {
                var i = 0
                while (i < view.childCount) {
                    val found = findNestedRecyclerView(view.getChildAt(i))
                    if (found != null) return found
                    i++
                }
            }
        }
        return null
    }

}
