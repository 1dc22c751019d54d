/*
 * Paged counterpart of RecyclerBaseAdapter. Items live in the PagedList held by PagedListAdapter,
 * and every change goes through submitList, which diffs using the given item callback. Size and
 * emptiness read currentList and treat no list as empty. Click and long-click listeners are
 * created lazily and bound to this adapter, as in the plain adapter.
 */
package com.app.cheetay.core

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.NonNull
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.helper.RecyclerAdapter
import com.app.cheetay.helper.RecyclerViewItemClickListener
import com.app.cheetay.helper.RecyclerViewLongClickListener
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.RecyclerViewOnItemLongClickListener

abstract class RecyclerPagedAdapter<M : Any, VH : RecyclerView.ViewHolder>(
    @NonNull val context: Context,
    diffCallback: DiffUtil.ItemCallback<M>
) : PagedListAdapter<M, VH>(diffCallback),
    RecyclerAdapter<M, RecyclerPagedAdapter<M, VH>> {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val onItemClickListener by lazy {
        RecyclerViewItemClickListener<M, RecyclerPagedAdapter<M, VH>>(this)
    }
    private val onItemLongClickListener by lazy {
        RecyclerViewLongClickListener<M, RecyclerPagedAdapter<M, VH>>(this)
    }


    fun isEmpty(): Boolean {
        // A null currentList, as after clear(), counts as empty, and getActualSize then gives 0.
        return currentList == null || currentList!!.isEmpty()
    }


    fun getActualSize(): Int {
        return currentList?.size ?: 0
    }


    fun update(@NonNull arr: PagedList<M>) {
        // Submitting null first leaves no previous list, so the new one is shown as a full insert
        // rather than diffed against the old items.
        clear()
        addAll(arr)
    }


    fun clear() = submitList(null)


    fun addAll(@NonNull arr: PagedList<M>) = submitList(arr)

    override fun getItem(position: Int): M? {
        // May return null for placeholder positions in the PagedList.
        return super.getItem(position)
    }

    override fun setOnItemClickListener(mOnItemClickListener: RecyclerViewOnItemClickListener<M, RecyclerPagedAdapter<M, VH>>?) {
        onItemClickListener.onItemClick = mOnItemClickListener
    }

    override fun setOnItemLongClickListener(mOnItemLongClickListener: RecyclerViewOnItemLongClickListener<M, RecyclerPagedAdapter<M, VH>>?) {
        onItemLongClickListener.onItemLongClick = mOnItemLongClickListener
    }

    override val onClickListener get() = onItemClickListener
    override val onLongClickListener get() = onItemLongClickListener
}
