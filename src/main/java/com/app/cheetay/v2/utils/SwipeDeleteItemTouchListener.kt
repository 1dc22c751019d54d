package com.app.cheetay.v2.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.v2.ui.cart.callbacks.SwipeDeleteItemTouchCallback

/**
 * Rows can be swiped in swipeDirs, not dragged. A swipe only reports the row's position; the
 * callback decides whether it is deleted or put back.
 */
class SwipeDeleteItemTouchListener(
    private val callback: SwipeDeleteItemTouchCallback,
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder.bindingAdapterPosition)
    }
}
