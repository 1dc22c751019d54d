/*
 * Shows a horizontal strip of banners inside a dashboard list row, and bind supplies the latest
 * list. The RecyclerView gets its adapter and spacing when the holder is built. When the layout
 * contains the indicator, the init block also adds page-by-page snapping and links the indicator
 * to the same RecyclerView.
 */
package com.app.cheetay.v2.ui.dashBoard.groceryPharma.viewHolders

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.v2.adapters.BannersAdapter
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.ui.food.DashboardListAdapter
import com.app.cheetay.v2.ui.food.DashboardListCallback
import com.app.cheetay.v2.utils.SpaceItemDecoration
import com.app.cheetay.v2.widget.HorizontalItemIndicator

class GroceryPharmaBannersViewHolder(
    itemView: View,
    callback : DashboardListCallback
    ) : DashboardListAdapter.BaseViewHolder(itemView) {

    private val bannerAdapter = BannersAdapter(callback)
    private val pager = itemView.findViewById<RecyclerView>(R.id.bannersViewPager).apply {
        adapter = bannerAdapter
        addItemDecoration(SpaceItemDecoration(16, false))
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so pager already
     * exists when this block runs.
     */
    init {
        itemView.findViewById<HorizontalItemIndicator>(R.id.circular_indicator)?.let {
            it.visibility = View.VISIBLE
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(pager)
            it.attachToRecyclerView(pager)
        }
    }

    fun bind(banners: List<Banner>) {
        bannerAdapter.submitList(banners)
    }
}
