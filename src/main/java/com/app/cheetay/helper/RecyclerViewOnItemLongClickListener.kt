/*
 * Long-click callback, where returning true consumes the long click.
 */
package com.app.cheetay.helper

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewOnItemLongClickListener<M, A : RecyclerView.Adapter<*>> {

    fun onItemLongClick(adapter: A, position: Int, item: M): Boolean
}
