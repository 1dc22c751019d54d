/*
 * Base holder for data-binding layouts that can attach the adapter's click listeners to its root
 * when it is constructed; bind tags the root with position and item for those listeners.
 */
package com.app.cheetay.helper

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewBindingHolder<M, VB : ViewDataBinding>(
    adapter: RecyclerAdapter<M, *>,
    protected val binding: VB,
    attachListeners: Boolean = true
) : RecyclerView.ViewHolder(binding.root) {

    init {
        if (attachListeners) {
            bindListeners(adapter)
        }
    }

    open fun bind(position: Int, item: M) {
        bindData(position, item, itemView)
    }
}
