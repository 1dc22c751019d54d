/*
 * List adapter that keeps its items in a plain mutable list, offers lookup and replace operations
 * on it, and provides shared item click and long-click listeners. The list passed to the
 * constructor is held as data itself, so outside changes to that list show up in the adapter. The
 * click and long-click listener objects are created lazily on first use, each bound to this
 * adapter. The setters only swap the callback those objects forward to.
 */
package com.app.cheetay.core

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.helper.RecyclerAdapter
import com.app.cheetay.helper.RecyclerViewItemClickListener
import com.app.cheetay.helper.RecyclerViewLongClickListener
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.RecyclerViewOnItemLongClickListener

/*
Base Adapter to be used for default value or lists if we want to have an adapter for specialized case we can build a custom
adapter class and override RecyclerAdapter class functionality with a custom recycler view item click listener class
 */
abstract class RecyclerBaseAdapter<M : Any, VH : RecyclerView.ViewHolder>(
    @NonNull val context: Context,
    arr: MutableList<M> = mutableListOf()
) : RecyclerView.Adapter<VH>(),
    RecyclerAdapter<M, RecyclerBaseAdapter<M, VH>> {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val onItemClickListener by lazy {
        RecyclerViewItemClickListener<M, RecyclerBaseAdapter<M, VH>>(this)
    }
    private val onItemLongClickListener by lazy {
        RecyclerViewLongClickListener<M, RecyclerBaseAdapter<M, VH>>(this)
    }

    val data = arr


    fun isEmpty(): Boolean {
        return data.isEmpty()
    }


    fun getActualSize(): Int {
        return data.size
    }


    /**
     * Replaces the contents by clearing and then adding. None of these edits notify the
     * RecyclerView, so rows change only once the adapter is notified.
     */
    fun update(@NonNull arr: List<M>) {
        clear()
        addAll(arr)
    }


    fun clear() {
        data.clear()
    }


    fun addAll(@NonNull arr: List<M>) {
        data.addAll(arr)
    }

    override fun getItemCount(): Int {
        return getActualSize()
    }

    /**
     * Out-of-range positions give null instead of throwing; for example, position 3 in a list of
     * size 3 returns null.
     */
    override fun getItem(position: Int): M? {
        return data.getOrNull(position)
    }

    override fun setOnItemClickListener(mOnItemClickListener: RecyclerViewOnItemClickListener<M, RecyclerBaseAdapter<M, VH>>?) {
        onItemClickListener.onItemClick = mOnItemClickListener
    }

    override fun setOnItemLongClickListener(mOnItemLongClickListener: RecyclerViewOnItemLongClickListener<M, RecyclerBaseAdapter<M, VH>>?) {
        onItemLongClickListener.onItemLongClick = mOnItemLongClickListener
    }

    override val onClickListener get() = onItemClickListener
    override val onLongClickListener get() = onItemLongClickListener

}
