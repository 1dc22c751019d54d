/*
 * Shows an order's product lines in a RecyclerView, inflating each row with data binding from
 * list_item_tracking_order_product_line. onCreateViewHolder builds a ViewHolder tied to this
 * adapter, and onBindViewHolder fetches the OrderLine at that position from RecyclerBaseAdapter
 * and passes it to ViewHolder.bind.
 */
package com.app.cheetay.v2.ui.order

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.data.entities.OrderLine
import com.app.cheetay.databinding.ListItemTrackingOrderProductLineBinding
import com.app.cheetay.helper.RecyclerViewBindingHolder

class OrderTrackingProductLineAdapter(context: Context) : RecyclerBaseAdapter<OrderLine, OrderTrackingProductLineAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemTrackingOrderProductLineBinding>(inflater, R.layout.list_item_tracking_order_product_line, parent, false)
        return ViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null, and bind is then skipped for that row.
        getItem(position)?.let { holder.bind(position, it) }
    }

    class ViewHolder(adapter: OrderTrackingProductLineAdapter, binding: ListItemTrackingOrderProductLineBinding) : RecyclerViewBindingHolder<OrderLine, ListItemTrackingOrderProductLineBinding>(adapter, binding, false) {
        override fun bind(position: Int, item: OrderLine) {
            super.bind(position, item)
            // Binding variable id of the order line item
            binding.setVariable(20, item)
            // Forces the binding to apply the new item right away, so a recycled row does not draw
            // its old values before the next frame.
            binding.executePendingBindings()
        }
    }
}
