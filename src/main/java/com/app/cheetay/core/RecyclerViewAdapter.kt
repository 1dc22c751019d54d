/*
 * Wraps RecyclerBaseAdapter's listener types in ones that receive this adapter as a
 * RecyclerViewAdapter, plus the position and the item. Item clicks go through one bridge listener
 * fixed in init, which forwards to whatever onItemClickListener holds at click time. Long clicks
 * are different: each listener set is wrapped anew and replaces the base one.
 */
package com.app.cheetay.core

import android.content.Context
import android.view.View
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.RecyclerViewOnItemLongClickListener

/**
 * RecyclerBaseAdapter with listeners that get this adapter, the position and the item. The list
 * passed in is copied. Clicks reach the listeners through the item tags that ViewHolder.bind sets.
 */
abstract class RecyclerViewAdapter<T : Any, VH : RecyclerViewAdapter.ViewHolder<T>>(
    context: Context,
    data: List<T> = mutableListOf()
) : RecyclerBaseAdapter<T, VH>(context, data.toMutableList()) {

    /**
     * Renamed for JVM callers because the property setter would otherwise have the same JVM
     * signature as the explicit setOnItemClickListener below.
     */
    @set:JvmName("assignOnItemClickListener")
    var onItemClickListener: OnItemClickListener<T>? = null

    init {
        // Installed once for the adapter's lifetime, so swapping onItemClickListener later needs
        // no re-registration. While the property is null, a click does nothing.
        super.setOnItemClickListener(object : RecyclerViewOnItemClickListener<T, RecyclerBaseAdapter<T, VH>> {
            override fun onItemClick(adapter: RecyclerBaseAdapter<T, VH>, itemView: View, position: Int, item: T) {
                onItemClickListener?.onItemClick(this@RecyclerViewAdapter, position, item)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }

    /**
     * Each call builds a new wrapper and replaces the base listener. The listener's Boolean result
     * is passed back unchanged.
     */
    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>) {
        super.setOnItemLongClickListener(object : RecyclerViewOnItemLongClickListener<T, RecyclerBaseAdapter<T, VH>> {
            override fun onItemLongClick(adapter: RecyclerBaseAdapter<T, VH>, position: Int, item: T) =
                listener.onItemLongClick(this@RecyclerViewAdapter, position, item)
        })
    }

    /**
     * A holder can only be built with a RecyclerViewAdapter of the same item type T as the items
     * it binds.
     */
    abstract class ViewHolder<T : Any>(adapter: RecyclerViewAdapter<T, *>, itemView: View) :
        RecyclerViewHolder<T>(adapter, itemView)

    interface OnItemClickListener<T : Any> {
        fun onItemClick(adapter: RecyclerViewAdapter<T, *>, position: Int, item: T)
    }

    interface OnItemLongClickListener<T : Any> {
        fun onItemLongClick(adapter: RecyclerViewAdapter<T, *>, position: Int, item: T): Boolean
    }
}
