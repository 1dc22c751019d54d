/*
 * Extends the base factory with view models that need a PartnerCategory, passing the category
 * given to this factory into each one. Those that take a ResourcesRepository share the parent's
 * lazily built repository. Any other class goes to the parent create, which throws for classes it
 * does not know.
 */
package com.app.cheetay.architecture

import android.content.Context
import androidx.lifecycle.ViewModel
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.ui.food.PartnerViewModel
import com.app.cheetay.v2.ui.restaurant.RestaurantViewModel
import com.app.cheetay.v2.ui.store.SearchStoreProductViewModel
import com.app.cheetay.v2.ui.store.StoreProductListingViewModel
import com.app.cheetay.v2.ui.store.StoreViewModel
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

class ViewModelPartnerFactory(context: Context, private val partnerCategory: PartnerCategory) : ViewModelFactory(context) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when {
            // Asking for the base type picks the concrete class by category: store categories get
            // StoreViewModel and all others get RestaurantViewModel. Both classes can also be
            // requested directly below.
            modelClass == BasePartnerDetailsViewModel::class.java -> {
                if (partnerCategory.isStore()) StoreViewModel(partnerCategory, resources)
                else RestaurantViewModel(partnerCategory, resources)
            }
            modelClass == StoreViewModel::class.java -> StoreViewModel(partnerCategory, resources)
            modelClass == StoreProductListingViewModel::class.java -> StoreProductListingViewModel(partnerCategory)
            modelClass == SearchStoreProductViewModel::class.java -> SearchStoreProductViewModel(partnerCategory)
            modelClass == RestaurantViewModel::class.java -> RestaurantViewModel(partnerCategory, resources)
            modelClass == PartnerViewModel::class.java -> PartnerViewModel(partnerCategory)
            else -> super.create(modelClass)
        }
        return viewModel as T
    }
}
