/*
 * Defines a generic callback for a click on a list item at a position.
 */
package com.app.cheetay.v2.ui.communication

import android.view.View

interface OnListItemClickListener<T> {
    fun onListItemClick(view: View, item: T, position: Int)
}
