/*
 * Shows active orders in a paged RecyclerView list, each row inflated from the active order
 * tracking layout and bound through a data-binding holder. onCreateViewHolder builds the holder
 * around a freshly inflated row. onBindViewHolder looks up the item for the position and passes it
 * to the holder's bind, which updates the row's tracking view.
 */
package com.app.cheetay.v2.ui.order

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.app.cheetay.R
import com.app.cheetay.core.RecyclerPagedAdapter
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.databinding.ListItemActiveOrderTrackingBinding
import com.app.cheetay.helper.DiffCallbacks
import com.app.cheetay.helper.RecyclerViewBindingHolder

class ActiveOrderPagedAdapter(context: Context) :
    RecyclerPagedAdapter<Order, ActiveOrderPagedAdapter.ViewHolder>(context, DiffCallbacks.ACTIVE_ORDER) {

    class ViewHolder(
        adapter: ActiveOrderPagedAdapter,
        binding: ListItemActiveOrderTrackingBinding
    ) : RecyclerViewBindingHolder<Order, ListItemActiveOrderTrackingBinding>(adapter, binding) {

        override fun bind(position: Int, item: Order) {
            super.bind(position, item)
            // Active orders carry their tracking data, so the item is handed to the tracker as is
            binding.orderTracker.trackingView.updateOrderTracking(item as OrderTracking)
        }

    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            this,
            DataBindingUtil.inflate(
                inflater,
                R.layout.list_item_active_order_tracking,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item skips binding, so a recycled row keeps whatever it showed before.
        getItem(position)?.let {
            holder.bind(position, it)
        }
    }

}
