/*
 * Builds the grocery and pharmacy dashboard on top of the shared partner dashboard screen,
 * supplying its own skeleton layout and list adapter. The list's default item decoration is
 * replaced with a sticky-header decorator that the adapter drives. The fragment also shows or
 * hides a separate row of filter chips, following the adapter's showHeaderFilters value and the
 * view model's invalidateAdapter signal.
 */
package com.app.cheetay.v2.ui.dashBoard.groceryPharma

import android.view.View
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.ui.widgets.OrderTrackingView
import com.app.cheetay.v2.common.recyclerViewItemDecorator.stickyHeaderDecorator.IStickyHeaderHandler
import com.app.cheetay.v2.common.recyclerViewItemDecorator.stickyHeaderDecorator.StickyHeaderItemDecorator
import com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener
import com.app.cheetay.v2.ui.dashBoard.groceryPharma.adapters.GroceryPharmaDashboardListAdapter
import com.app.cheetay.v2.ui.food.DashboardListAdapter
import com.app.cheetay.v2.ui.food.DashboardPartnerFragment

class GroceryPharmaFragment : DashboardPartnerFragment() {

    override val skeletonLayoutRes: Int = R.layout.item_grocery_pharma_card_skeleton

    /**
     * The decorator is created lazily, so first use also creates pagedAdapter. The cast holds
     * because that adapter implements IStickyHeaderHandler.
     */
    val filterStickyHeaderDecorator: StickyHeaderItemDecorator by lazy {
        StickyHeaderItemDecorator(pagedAdapter as IStickyHeaderHandler)
    }

    override val pagedAdapter: DashboardListAdapter by lazy {
        val adapter = GroceryPharmaDashboardListAdapter(
            partnerCategory,
            pagedAdapterCallback,
            viewModel as OrderTrackingView.TrackingDelegate<PartnerCategory, OrderTracking>
        )
        // The view model receives taps on the filter row drawn inside the list.
        adapter.iPartnerFilterClickListener = viewModel
        adapter
    }


    companion object {
        fun newInstance(category: PartnerCategory): GroceryPharmaFragment {
            return GroceryPharmaFragment().addPartnerCategoryExtra(category)
        }
    }

    override fun setupListeners() {
        super.setupListeners()

        dashboardFoodBinding.chipGroup.visibility = View.GONE
        // The base decoration is removed first, so only the sticky-header decorator lays out and
        // draws over this list.
        dashboardFoodBinding.foodCategoriesRv.removeItemDecoration(itemDecoration)
        dashboardFoodBinding.foodCategoriesRv.addItemDecoration(filterStickyHeaderDecorator)

        (pagedAdapter as? GroceryPharmaDashboardListAdapter)?.showHeaderFilters?.observe(
            this,
            Observer {
                if (it) {
                    dashboardFoodBinding.filterChips.chipGroupRoot.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the chip row's space in the layout, so hiding it does not
                    // shift the list.
                    dashboardFoodBinding.filterChips.chipGroupRoot.visibility = View.INVISIBLE
                }
            })

        // After an invalidation, the chips stay hidden until the adapter posts true again from its
        // next header bind.
        viewModel.invalidateAdapter.observe(this, Observer {
            if (it) {
                dashboardFoodBinding.filterChips.chipGroupRoot.visibility = View.INVISIBLE
            }
        })
    }
}
