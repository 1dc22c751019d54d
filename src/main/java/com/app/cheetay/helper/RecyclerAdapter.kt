/*
 * Contract an adapter exposes so that shared holders and click listeners can read its click
 * listeners and get an item from a position.
 */
package com.app.cheetay.helper

import androidx.recyclerview.widget.RecyclerView

interface RecyclerAdapter<M, A : RecyclerView.Adapter<*>> {

    val onClickListener: RecyclerViewItemClickListener<M, A>?

    val onLongClickListener: RecyclerViewLongClickListener<M, A>?

    fun setOnItemClickListener(listener: RecyclerViewOnItemClickListener<M, A>?)

    fun setOnItemLongClickListener(listener: RecyclerViewOnItemLongClickListener<M, A>?)

    fun getItem(position: Int): M?
}
