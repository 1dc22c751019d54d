package com.app.cheetay.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Reduces the drag sensitivity of the [ViewPager2] widget.
 *
 * Multiplying the touch slop means the user will have to swipe the page by a larger amount to move
 * it. This has the effect of "reducing" the drag sensitivity.
 */
fun ViewPager2.reduceDragSensitivity() {
    // The RecyclerView inside ViewPager2 is private, so both it and its touch slop are reached by
    // field name.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true

    val recyclerView = recyclerViewField.get(this) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")

    touchSlopField.isAccessible = true

    val touchSlop = touchSlopField.get(recyclerView) as Int

    // A slop of 8 px becomes 48 px, so a drag must travel six times further before paging starts.
    touchSlopField.set(recyclerView, touchSlop*6)
}
