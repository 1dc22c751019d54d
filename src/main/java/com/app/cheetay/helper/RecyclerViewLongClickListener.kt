/*
 * Long-click version of RecyclerViewItemClickListener, where the callback's return value decides
 * whether the long click is consumed.
 */
package com.app.cheetay.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R

class RecyclerViewLongClickListener<M, A : RecyclerView.Adapter<*>>(
    private val adapter: A,
    internal var onItemLongClick: RecyclerViewOnItemLongClickListener<M, A>? = null
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Returns false, so the long click is not consumed, when no callback is set, there is no
        // position tag, or neither the tag nor the adapter gives the item.
        return (onItemLongClick ?: return false).run {
            val position = (view.getTag(R.id.position) as? Int) ?: return@run false
            val item = (view.getTag(R.id.tag) as? M)
                ?: ((adapter as? RecyclerAdapter<*, *>)?.getItem(position) as M?)
                ?: return@run false

            return onItemLongClick?.onItemLongClick(adapter, position, item) ?: false
        }
    }
}
