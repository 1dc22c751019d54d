package com.app.cheetay.v2.ui.cart.callbacks

/**
 * Implemented by a screen whose list rows can be removed by swiping. The position identifies the
 * swiped row.
 */
interface SwipeDeleteItemTouchCallback {
    /**
     * Callback method that gets called on swipe of an item.
     */
    fun onSwiped(position: Int)
}
