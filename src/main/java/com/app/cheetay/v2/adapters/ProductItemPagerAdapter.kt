/*
 * Feeds a list of image URL strings into a RecyclerView adapter, with one
 * item_product_pager_layout row per URL, by setting the URL on the row's binding. Equal strings
 * count as the same page with unchanged content. A resubmitted list holding the same URLs in the
 * same order therefore causes no rebinds.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ItemProductPagerLayoutBinding

// Image URLs are compared by value, so the same URL is the same page.
val imagesDiffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

class ProductItemPagerAdapter : ListAdapter<String, ProductItemPagerAdapter.ViewHolder>(
    (imagesDiffCallback)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemProductPagerLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_product_pager_layout,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Items are non-null Strings here, so unlike the paged adapters there is no placeholder
        // check.
        holder.bind(item)
    }

    class ViewHolder(val binding: ItemProductPagerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String) {
            // Only sets the variable; executePendingBindings is not called, so the binding applies
            // it on its next scheduled pass.
            binding.imageUrl = imageUrl
        }
    }
}
