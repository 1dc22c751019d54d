/*
 * Scrolls a RecyclerView back to its first item smoothly without long animations.
 */
package com.app.cheetay.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothSnapToTop() {
    // The elvis is applied before the comparison, so a missing LinearLayoutManager counts as
    // position 0.
    val isVisibleHeightTops = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0 < 10
    if (isVisibleHeightTops) {
        smoothScrollToPosition(0)
    } else {
        // From far down, for example position 25, it jumps to 10 first so the smooth scroll covers
        // at most ten items.
        scrollToPosition(10)
        smoothScrollToPosition(0)
    }
}
