/*
 * Connects adapters, holders and views for item clicks. Holders tag their itemView with position
 * and item through bindData, and the listener wrappers set here read those tags back when a click
 * arrives. The setItem functions cast a listener for any adapter type to the adapter's own type
 * before registering it.
 */
package com.app.cheetay.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R

fun <M, A : RecyclerView.Adapter<*>> RecyclerAdapter<M, A>.setItemClickListener(listener: RecyclerViewOnItemClickListener<M, *>) {
    if (listener != null) {
        setOnItemClickListener(listener as RecyclerViewOnItemClickListener<M, A>?)
    }
}

fun <M, A : RecyclerView.Adapter<*>> RecyclerAdapter<M, A>.setItemLongClickListener(listener: RecyclerViewOnItemLongClickListener<M, *>) {
    if (listener != null) {
        setOnItemLongClickListener(listener as RecyclerViewOnItemLongClickListener<M, A>?)
    }
}

/**
 * The defaults take the adapter's stored wrappers, and passing null for either one clears that
 * listener on the view.
 */
fun View.bindListeners(
    adapter: RecyclerAdapter<*, *>? = null,
    onClickListener: View.OnClickListener? = adapter?.onClickListener,
    onLongClickListener: View.OnLongClickListener? = adapter?.onLongClickListener
) {
    setOnClickListener(onClickListener)
    setOnLongClickListener(onLongClickListener)
}

fun <M, A : RecyclerView.Adapter<*>> View.bindListener(adapter: A,
                                                       listener: RecyclerViewOnItemClickListener<M, A>?) {
    setOnClickListener(RecyclerViewItemClickListener(adapter, listener))
}

fun <M, A : RecyclerView.Adapter<*>> View.bindListener(adapter: A,
                                                       listener: RecyclerViewOnItemLongClickListener<M, A>?) {
    setOnLongClickListener(RecyclerViewLongClickListener(adapter, listener))
}

fun RecyclerView.ViewHolder.bindListeners(adapter: RecyclerAdapter<*, *>) {
    itemView.bindListeners(adapter)
}

fun <M> RecyclerView.ViewHolder.bindData(
    position: Int,
    item: M,
    view: View = itemView
) {
    // The click wrappers read these two tags, and without the position tag a click is ignored.
    view.setTag(R.id.position, position)
    view.setTag(R.id.tag, item)
}
