/*
 * Pages restaurant menu sections, with one page for each Product, and each page holds its own
 * nested RestaurantMenuAdapter list. Binding a page replaces that nested list with the product's
 * products. The item click listener set on this adapter is handed down to every nested adapter.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.v2.models.restaurant.Item
import com.app.cheetay.v2.models.restaurant.Product

class MenuItemsPagerAdapter(context: Context) : RecyclerViewAdapter<Product, MenuItemsPagerAdapter.MenuItemsPagerViewHolder>(context) {

    var onMenuItemClickListener: OnItemClickListener<Item>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemsPagerViewHolder {
        return MenuItemsPagerViewHolder(this, inflater.inflate(R.layout.pager_item_restaurant_menu, parent, false))
    }

    override fun onBindViewHolder(holder: MenuItemsPagerViewHolder, position: Int) {
        getItem(position)?.run {
            holder.bind(position, this)
            // The listener is reassigned on every bind, so a listener set after the holders were
            // created still reaches recycled pages.
            holder.menuAdapter.onItemClickListener = onMenuItemClickListener
        }
    }

    class MenuItemsPagerViewHolder(adapter: MenuItemsPagerAdapter, itemView: View) : ViewHolder<Product>(adapter, itemView) {

        /**
         * Although lazy, this is created with the holder, because init reads it immediately.
         */
        internal val menuAdapter by lazy { RestaurantMenuAdapter(itemView.context) }

        init {

            itemView.findViewById<RecyclerView>(R.id.menu_items_list).run {
                this.adapter = menuAdapter
                // The divider follows the list's layout manager orientation and falls back to
                // vertical when that manager is missing or not linear.
                addItemDecoration(DividerItemDecoration(context, (itemView.findViewById<RecyclerView>(R.id.menu_items_list).layoutManager as? LinearLayoutManager)?.orientation
                        ?: LinearLayoutManager.VERTICAL))
            }

        }

        override fun bind(position: Int, item: Product) {
            super.bind(position, item)
            // The old products are cleared first so a recycled page never keeps the previous
            // section's entries, and then the whole list is redrawn.
            menuAdapter.data.clear()
            menuAdapter.data.addAll(item.products)
            menuAdapter.notifyDataSetChanged()
        }
    }
}
