/*
 * Extends the shared dashboard adapter with view holders for banners, the filter row and
 * grocery/pharmacy partners, and passes any other view type to the base adapter. It also acts as
 * the sticky-header handler for the fragment's decorator. The FILTERS item counts as the header.
 * submitList records that item's index, and bindHeaderData compares it with the top visible
 * position. It then posts the result to showHeaderFilters, which the fragment observes to toggle
 * its chip row.
 */
package com.app.cheetay.v2.ui.dashBoard.groceryPharma.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.databinding.DashboardListItemGroceryPharmaBinding
import com.app.cheetay.databinding.ListItemPartnerFiltersBinding
import com.app.cheetay.ui.widgets.OrderTrackingView
import com.app.cheetay.v2.common.recyclerViewItemDecorator.stickyHeaderDecorator.IStickyHeaderHandler
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.dashBoard.common.viewHolders.PartnerFiltersViewHolder
import com.app.cheetay.v2.ui.dashBoard.groceryPharma.viewHolders.GroceryPharmaBannersViewHolder
import com.app.cheetay.v2.ui.dashBoard.groceryPharma.viewHolders.GroceryPharmaPartnerViewHolder
import com.app.cheetay.v2.ui.food.DashboardListAdapter
import com.app.cheetay.v2.ui.food.DashboardListCallback

class GroceryPharmaDashboardListAdapter(
    partnerCategory: PartnerCategory,
    callback: DashboardListCallback,
    trackingCallback: OrderTrackingView.TrackingDelegate<PartnerCategory, OrderTracking>
) : DashboardListAdapter(partnerCategory, callback, trackingCallback), IStickyHeaderHandler {

    /**
     * Index of the FILTERS item in the current list. If a list has no such item, indexOfFirst
     * gives -1, so every top position of 0 or more posts true. A null list leaves the previous
     * index in place.
     */
    private var filterHeaderPosition = 0

    /**
     * Starts false, so the chip row stays hidden until the list scrolls past the filter item.
     */
    val showHeaderFilters =
        MutableLiveData<Boolean>(false)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // View types are matched against FoodType ordinals.
        return when {
            viewType == FoodType.BANNERS.ordinal -> {
                val view = layoutInflater.inflate(R.layout.dashboard_banner_item_layout, parent, false)
                GroceryPharmaBannersViewHolder(view, callback)
            }

            viewType == FoodType.FILTERS.ordinal -> {
                val binding: ListItemPartnerFiltersBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.list_item_partner_filters, parent, false)
                PartnerFiltersViewHolder(binding, iPartnerFilterClickListener)
            }

            viewType == FoodType.PARTNERS.ordinal -> {
                val binding: DashboardListItemGroceryPharmaBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.dashboard_list_item_grocery_pharma,
                    parent,
                    false
                )
                GroceryPharmaPartnerViewHolder(binding, callback)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val dashboardItem = getItem(position)

        if (holder is GroceryPharmaBannersViewHolder) {
            dashboardItem?.let {
                holder.bind(dashboardItem.banners)
            }

        } else if (holder is PartnerFiltersViewHolder) {
            // A null item is an unloaded paging placeholder, so nothing is bound for it.
            dashboardItem?.let {
                holder.bind()
            }

        } else if (holder is GroceryPharmaPartnerViewHolder) {
            // The type label shows only on the first item of a run of the same type, and only when
            // the item has a non-empty title. For types A, A, B at positions 0 to 2, only position
            // 2 gets the label. Position 0 never gets it.
            var showTypeSpecifier = false
            if (position > 0) {
                showTypeSpecifier = getItem(position)?.type != getItem(position - 1)?.type
            }
            dashboardItem?.item?.let {
                holder.bind(it, showTypeSpecifier && dashboardItem.title.isNotEmpty(), dashboardItem.title)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    //for sticky headers
    override fun isHeader(itemPosition: Int): Boolean {
        // Without this check, getItem on an empty list would be asked for an index that does not
        // exist.
        if (itemCount > 0) {
            return getItem(itemPosition)?.type == FoodType.FILTERS
        }
        return false
    }

    /**
     * The decorator draws an empty header. The visible sticky filters are the fragment's own chip
     * row.
     */
    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.empty_layout

    override fun bindHeaderData(headerPosition: Int, header: View, topVisibleChildPosition: Int) {
        // Example: with the filter item at 2, a top position of 3 posts true. A top position of 2
        // posts false, because the filter row is still on screen. postValue delivers on the main
        // thread later, so several calls in a row leave only the latest value.
        if (topVisibleChildPosition > filterHeaderPosition) {
            showHeaderFilters.postValue(true)
        } else {
            showHeaderFilters.postValue(false)
        }
    }

    override fun submitList(pagedList: PagedList<DashboardItem>?) {
        pagedList?.indexOfFirst { it.type == FoodType.FILTERS }?.let { itemIndex ->
            filterHeaderPosition = itemIndex
        }

        // The index is recorded before the list is handed on, so header checks for the new list
        // use the new filter position.
        super.submitList(pagedList)
    }
}
