/*
 * Binds one popular brand into its list row and reports taps on the row back to the owner through
 * the callback.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.databinding.ListItemPopularBrandBinding
import com.app.cheetay.v2.models.homeScreen.PopularBrand

class PopularBrandViewHolder(val binding: ListItemPopularBrandBinding, val onBrandClicked: (PopularBrand) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PopularBrand) {
        binding.brandModel = item
        // Each bind replaces the row's listener, so a recycled row reports only the brand it now
        // shows.
        binding.root.setOnClickListener {
            onBrandClicked(item)
        }
    }
}
