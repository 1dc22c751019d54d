/*
 * Base holder for plain views: it can attach the adapter's click listeners when constructed, and
 * bind tags itemView with position and item.
 */
package com.app.cheetay.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewHolder<M>(
    adapter: RecyclerAdapter<M, *>,
    itemView: View,
    attachListeners: Boolean = true
) : RecyclerView.ViewHolder(itemView) {

    init {
        if (attachListeners) {
            bindListeners(adapter)
        }
    }

    open fun bind(position: Int, item: M) {
        bindData(position, item, itemView)
    }
}
