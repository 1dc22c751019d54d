package com.app.cheetay.v2.communication

import android.view.View
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

/**
 * A list item click, plus clicks on the item's update and delete actions.
 */
interface MultiPurposeClickListener<T> : OnListItemClickListener<T> {
    fun onUpdateItemClick(view: View, item: T, position: Int)

    fun onDeleteItemClick(view: View, item: T, position: Int)
}
