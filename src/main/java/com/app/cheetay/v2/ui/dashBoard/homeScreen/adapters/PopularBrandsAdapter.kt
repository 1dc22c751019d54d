/*
 * Shows popular brands on the home screen and reports a tapped brand to the optional
 * onBrandClicked lambda. Submitted lists are diffed by brand id and by equality. Each
 * PopularBrandViewHolder receives the adapter's onBrandClick, which forwards the brand to
 * onBrandClicked.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemPopularBrandBinding
import com.app.cheetay.v2.models.homeScreen.PopularBrand
import com.app.cheetay.v2.ui.dashBoard.homeScreen.viewHolders.PopularBrandViewHolder

val popularBrandDiffCallBack = object : DiffUtil.ItemCallback<PopularBrand>() {

    override fun areItemsTheSame(oldItem: PopularBrand, newItem: PopularBrand): Boolean {
        return (oldItem.id == newItem.id)
    }

    override fun areContentsTheSame(oldItem: PopularBrand, newItem: PopularBrand): Boolean {
        return (oldItem == newItem)
    }
}

class PopularBrandsAdapter(var onBrandClicked: ((item: PopularBrand) -> Unit)? = null) :
    ListAdapter<PopularBrand, PopularBrandViewHolder>(popularBrandDiffCallBack) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBrandViewHolder {
        val binding: ListItemPopularBrandBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_popular_brand,
            parent,
            false
        )
        // The bound reference calls onBrandClick, which reads onBrandClicked on every tap. A
        // callback assigned after holders are created therefore still takes effect.
        return PopularBrandViewHolder(binding, ::onBrandClick)

    }

    override fun onBindViewHolder(holder: PopularBrandViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun onBrandClick(item: PopularBrand) {
        // Does nothing while onBrandClicked is null.
        onBrandClicked?.invoke(item)
    }
}
