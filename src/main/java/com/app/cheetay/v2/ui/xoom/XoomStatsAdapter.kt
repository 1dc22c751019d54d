/*
 * Shows plain strings in a RecyclerView, one item_xoom_stat row per entry. onCreateViewHolder
 * inflates the row binding and onBindViewHolder writes the item into tvXoomStat. A position for
 * which getItem yields null keeps whatever text the recycled row last showed.
 */
package com.app.cheetay.v2.ui.xoom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.databinding.ItemXoomStatBinding
import com.app.cheetay.helper.RecyclerViewHolder

class XoomStatsAdapter(context: Context) : RecyclerBaseAdapter<String, XoomStatsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemXoomStatBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_xoom_stat,
            parent,
            false
        )
        return ViewHolder(adapter = this, binding = binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Holds the binding so bind can reach tvXoomStat directly.
     */
    class ViewHolder(adapter: XoomStatsAdapter, val binding: ItemXoomStatBinding) : RecyclerViewHolder<String>(adapter, binding.root) {
        fun bind(item: String) {
            binding.tvXoomStat.text = item
        }
    }

}
