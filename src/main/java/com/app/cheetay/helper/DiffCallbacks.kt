package com.app.cheetay.helper

import androidx.recyclerview.widget.DiffUtil
import com.app.cheetay.data.bo.Order

object DiffCallbacks {
    /**
     * Rows match by order number; a row rebinds when Order.equals reports a change.
     */
    val ACTIVE_ORDER = object : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order) =
            oldItem.orderNumber == newItem.orderNumber

        override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
    }
}
