/*
 * Turns a view click into a typed item callback, using the position and item tags that bindData
 * put on the view.
 */
package com.app.cheetay.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R

class RecyclerViewItemClickListener<M, A : RecyclerView.Adapter<*>>(
    private val adapter: A,
    internal var onItemClick: RecyclerViewOnItemClickListener<M, A>? = null
) : View.OnClickListener {

    override fun onClick(view: View) {
        (onItemClick ?: return).run {
            val position = (view.getTag(R.id.position) as? Int) ?: return@run
            // Without a usable item tag, the adapter's getItem is tried, and if both fail nothing
            // is called.
            val item = (view.getTag(R.id.tag) as? M)
                ?: ((adapter as? RecyclerAdapter<*, *>)?.getItem(position) as M?)
                ?: return@run

            onItemClick?.onItemClick(adapter, view, position, item)
        }
    }
}
