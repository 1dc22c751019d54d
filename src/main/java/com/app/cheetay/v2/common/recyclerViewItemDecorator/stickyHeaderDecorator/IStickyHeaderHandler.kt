package com.app.cheetay.v2.common.recyclerViewItemDecorator.stickyHeaderDecorator

import android.view.View

/**
 * Implemented by an adapter whose header items StickyHeaderItemDecorator pins to the list's top.
 */
interface IStickyHeaderHandler {
    fun isHeader(itemPosition: Int): Boolean

    fun getHeaderLayout(headerPosition: Int): Int

    /**
     * Fills the pinned header view on each frame; topVisibleChildPosition is the adapter position
     * of the list's top child.
     */
    fun bindHeaderData(headerPosition: Int, header: View, topVisibleChildPosition: Int)
}
