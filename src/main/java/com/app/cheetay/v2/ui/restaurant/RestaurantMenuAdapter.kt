/*
 * Shows restaurant menu Items as list rows through data binding. Each row shows the discounted
 * price, and it shows the full price struck through only when the item has a discount.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands the item at each position to the
 * holder's bind.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.databinding.ListItemRestaurantMenuBinding
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.v2.models.restaurant.Item
import kotlinx.android.synthetic.main.list_item_restaurant_menu.view.*

class RestaurantMenuAdapter(context: Context) : RecyclerViewAdapter<Item, RestaurantMenuAdapter.MenuItemViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        val binding = DataBindingUtil.inflate<ListItemRestaurantMenuBinding>(inflater, R.layout.list_item_restaurant_menu, parent, false)
        return MenuItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        // When getItem gives null for this position, bind is skipped and a recycled holder keeps
        // the views of its previous item.
        getItem(position)?.let { holder.bind(position, it) }
    }

    inner class MenuItemViewHolder(adapter: RestaurantMenuAdapter, internal var binding: ListItemRestaurantMenuBinding) : RecyclerViewAdapter.ViewHolder<Item>(adapter, binding.root) {

        init {
            // The strike-through is set once per holder and OR-ed in so that other paint flags
            // stay, and bind only toggles visibility.
            itemView.item_actual_price.paintFlags = itemView.item_actual_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        override fun bind(position: Int, item: Item) {
            super.bind(position, item)
            binding.setVariable(15, item)
            // GONE rather than INVISIBLE, so a row without a discount reserves no space for the
            // full price.
            itemView.item_actual_price.visibility = if (item.prices.hasDiscount) View.VISIBLE else View.GONE
            itemView.item_actual_price.setPriceText(item.prices.fullPrice)
            itemView.item_discounted_price.setPriceText(item.prices.discountedPrice)
        }
    }
}
