/*
 * Defines a generic callback for a click on an item at a position.
 */
package com.app.cheetay.v2.ui.communication

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}
