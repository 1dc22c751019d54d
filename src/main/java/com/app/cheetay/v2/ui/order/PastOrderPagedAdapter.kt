/*
 * Shows paged past orders in a RecyclerView, with each row bound to an Order through data binding
 * and given a reorder button and a review button. Each ViewHolder takes the two click listeners
 * from the adapter when it is created. For that reason the listeners should be assigned before
 * rows are inflated.
 */
package com.app.cheetay.v2.ui.order

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.BR
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerPagedAdapter
import com.app.cheetay.data.bo.Order
import com.app.cheetay.databinding.ListItemPastOrderBinding
import com.app.cheetay.helper.DiffCallbacks
import com.app.cheetay.helper.RecyclerViewBindingHolder
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.bindData
import com.app.cheetay.helper.bindListener

class PastOrderPagedAdapter(context: Context) :
    RecyclerPagedAdapter<Order, PastOrderPagedAdapter.ViewHolder>(context, DiffCallbacks.ACTIVE_ORDER) {
    var onReorderClickListener: RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter>? = null
    var onReviewOrderClickListener: RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            this,
            DataBindingUtil.inflate(
                inflater,
                R.layout.list_item_past_order,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions whose item is null are left unbound and keep whatever they showed before.
        getItem(position)?.let { holder.bind(position, it) }
    }

    class ViewHolder(
        val adapter: PastOrderPagedAdapter,
        binding: ListItemPastOrderBinding
    ) :
        RecyclerViewBindingHolder<Order, ListItemPastOrderBinding>(adapter, binding) {

        init {
            // The listener values are read once here, so reassigning them on the adapter later
            // does not reach holders that already exist.
            binding.reorderButton.bindListener(adapter, adapter.onReorderClickListener)
            binding.reviewOrderButton.bindListener(adapter, adapter.onReviewOrderClickListener)
        }

        override fun bind(position: Int, item: Order) {
            super.bind(position, item)
            with(binding) {
                setVariable(BR.order, item)
                // Runs on every bind with the current position and item, so a recycled holder's
                // buttons carry the row it now shows.
                this@ViewHolder.bindData(position, item, reorderButton)
                this@ViewHolder.bindData(position, item, reviewOrderButton)
            }

        }
    }
}
