/*
 * Lists saved baskets through a data-binding row layout, building on the shared
 * RecyclerViewAdapter base, which supplies inflater, data and getItem. Baskets marked empty stay
 * in the list, but their rows are hidden with GONE. All other baskets are shown and bound. Binding
 * pushes the basket into the layout, applies it at once and sends moveToCart taps to the callback
 * with the basket and its position.
 */
package com.app.cheetay.v2.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.databinding.ItemSavedCartBinding
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class SavedCartAdapter(
    context: Context,
    data: MutableList<Basket>,
    var callback: OnListItemClickListener<Basket>
) : RecyclerViewAdapter<Basket, SavedCartAdapter.SavedCartViewHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCartViewHolder {
        val binding: ItemSavedCartBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_saved_cart, parent, false)
        return SavedCartViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: SavedCartViewHolder, position: Int) {
        // A null item leaves the holder untouched.
        getItem(position)?.let {
            if (!it.isBasketEmpty) {
                // Visibility is set on both branches because holders are recycled: a row hidden
                // for an empty basket would otherwise stay hidden when reused.
                holder.itemView.visibility = View.VISIBLE
                holder.bind(position, data[position])
            } else {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    inner class SavedCartViewHolder(
        adapter: SavedCartAdapter,
        internal var binding: ItemSavedCartBinding
    ) : RecyclerViewAdapter.ViewHolder<Basket>(adapter, binding.root) {

        override fun bind(position: Int, item: Basket) {
            super.bind(position, item)
            binding.setVariable(4, item)
            // Applies the binding now rather than on the next frame, so a reused row does not
            // briefly show the old basket.
            binding.executePendingBindings()
            binding.moveToCart.setOnClickListener {
                callback.onListItemClick(it, item, position)
            }
        }
    }
}
