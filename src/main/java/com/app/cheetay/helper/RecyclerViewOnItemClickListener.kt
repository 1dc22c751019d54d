/*
 * Receives the adapter, the clicked view, the position and the item for a click on a tagged item.
 */
package com.app.cheetay.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewOnItemClickListener<M, A : RecyclerView.Adapter<*>> {

    fun onItemClick(adapter: A, itemView: View, position: Int, item: M)
}
