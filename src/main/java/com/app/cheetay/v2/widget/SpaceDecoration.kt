package com.app.cheetay.v2.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a space below and a space to the right of every item. Callers name the space below in
 * several ways (spacing, space, vertical, verticalSpaceHeight, bottomSpace); the last one given
 * wins. The list is taken for the callers' sake and not read.
 */
class SpaceDecoration(
    @Suppress("UNUSED_PARAMETER") recyclerView: RecyclerView,
    spacing: Int = 0,
    space: Int = spacing,
    vertical: Int = space,
    verticalSpaceHeight: Int = vertical,
    private val bottomSpace: Int = verticalSpaceHeight,
    private val rightSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, rightSpace, bottomSpace)
    }
}
