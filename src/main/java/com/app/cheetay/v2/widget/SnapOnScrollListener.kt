package com.app.cheetay.v2.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the snapped item's position whenever it changes; NO_POSITION when nothing is snapped.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val listener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.recyclerView = recyclerView
        notifySnapPosition(recyclerView, false)
    }

    /**
     * Reports the current position again on the list's next frame, even if it has not changed.
     * Nothing happens before the list's first scroll or layout reached this listener.
     */
    fun postUpdate() {
        recyclerView?.let { list -> list.post { notifySnapPosition(list, true) } }
    }

    private fun notifySnapPosition(recyclerView: RecyclerView, always: Boolean) {
        val layoutManager = recyclerView.layoutManager ?: return
        val position = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: RecyclerView.NO_POSITION
        if (always || position != snapPosition) {
            snapPosition = position
            listener.onSnapPositionChange(position)
        }
    }
}
