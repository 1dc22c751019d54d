package com.app.cheetay.v2.widget

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a dot for each item over the bottom of the list, the current item's dot in the primary
 * colour.
 */
class RecyclerViewItemIndicator(context: Context) : RecyclerView.ItemDecoration() {

    private val dots = ItemDots(context)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        dots.draw(canvas, parent, parent.width / 2f, parent.height - 3f * dots.height)
    }
}
