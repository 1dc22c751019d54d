/*
 * Binds menu Items into fixed-width horizontal cards, each sized to 40 percent of the list's width
 * when the holder is created. onBindViewHolder passes the item at each position to the holder's
 * bind. bind fills both price views from the item's currency and amounts through a formatted
 * string resource. The full price is struck through and shown only for discounted items.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.databinding.ListItemRestaurantMenuFeaturedBinding
import com.app.cheetay.v2.models.restaurant.Item
import kotlinx.android.synthetic.main.list_item_restaurant_menu_featured.view.*

open class RestaurantMenuFeaturedAdapter(context: Context) : RecyclerViewAdapter<Item, RestaurantMenuFeaturedAdapter.MenuItemViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding = DataBindingUtil.inflate<ListItemRestaurantMenuFeaturedBinding>(inflater, R.layout.list_item_restaurant_menu_featured, parent, false)
        // Before the parent has been measured its measuredWidth is 0, so the root view's width is
        // used instead. For example, a 1000px parent gives cards (1000 * 0.40).toInt() = 400px
        // wide.
        val parentMeasuredWidth = (if (parent.measuredWidth > 0) parent.measuredWidth else parent.rootView.width)
        binding.root.layoutParams.width = (parentMeasuredWidth * 0.40).toInt()
        // Assigning layoutParams back to the view requests a new layout, so the changed width
        // takes effect.
        binding.root.layoutParams = binding.root.layoutParams
        return MenuItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        // With a null item for the position, bind is skipped and the recycled card keeps its old
        // content.
        getItem(position)?.let { holder.bind(position, it) }
    }

    inner class MenuItemViewHolder(adapter: RestaurantMenuFeaturedAdapter, val binding: ListItemRestaurantMenuFeaturedBinding) : RecyclerViewAdapter.ViewHolder<Item>(adapter, binding.root) {

        init {
            // The strike-through flag is set once here, and later binds only change visibility and
            // text.
            itemView.item_actual_price.paintFlags = itemView.item_actual_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        override fun bind(position: Int, item: Item) {
            super.bind(position, item)
            binding.setVariable(15, item)
            itemView.item_actual_price.visibility = if (item.prices.hasDiscount) View.VISIBLE else View.GONE
            // Both prices use item_price_format, with the currency as the first argument and the
            // amount as the second.
            itemView.item_actual_price.text = itemView.context.getString(R.string.item_price_format, item.prices.currency, item.prices.fullPrice)
            itemView.item_discounted_price.text = itemView.context.getString(R.string.item_price_format, item.prices.currency, item.prices.discountedPrice)
        }
    }

}
