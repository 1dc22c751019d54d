/*
 * Hosts a store front inside a navigation host and moves between its fragments in response to
 * string events from a StoreViewModel. onCreate inflates the layout, then gets the NavController
 * and starts tracking the destination, then picks the first screen from the intent, and registers
 * observers last. The NavController must exist before initData runs, because handleStoreNavigation
 * uses it. Both the view model and every navigation bundle are keyed to one partner category, read
 * lazily from the intent.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.ActivityStorePageBinding
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.putPartnerCategoryExtra
import com.app.cheetay.v2.ui.restaurant.CommonPageActivity
import com.app.cheetay.v2.ui.store.fragment.CMartCategoryFragmentArgs
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

class StorePageActivity : CommonPageActivity() {

    /**
     * Set in setUpView, so any use before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private val partnerCategoryLazy = getPartnerCategoryLazy()
    /**
     * Built on first access with a factory for this activity's partner category. viewModel
     * casts the result to StoreViewModel, so any other type throws ClassCastException.
     */
    private val viewModelLazy: Lazy<BasePartnerDetailsViewModel> =
        lazyCast {
            lazy {
                getViewModel(
                    getViewModelFactory(this@StorePageActivity, partnerCategory),
                    this@StorePageActivity,
                    BasePartnerDetailsViewModel::class.java
                )
            }
        }

    private lateinit var mBinding: ActivityStorePageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityStorePageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setUpView()
        initData()
        setupObservers()
    }

    private fun setUpView() {
        navController = findNavController(R.id.navHost)
        // The flag is cleared on every destination change and set again only for the product item
        // fragment, so it always matches the screen now showing.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel._itemDetailView.value = false
            // Any other destination, including a return from the product page, leaves the flag
            // false.
            if (destination.id == R.id.commonProductItemFragment)
                viewModel._itemDetailView.value = true
        }
    }

    private fun initData() {
        // A product_slug extra (a favourite product or a product link) opens that product, as in
        // RestaurantPageActivity, here over the store front; missing ids become 0.
        if (intent.hasExtra("product_slug")) {
            viewModel.setProduct(
                intent.getStringExtra("product_slug") ?: "",
                intent.getIntExtra("partner_id", 0),
                intent.getLongExtra("product_variant_id", 0)
            )
            // The graph is reset before the product page is requested, so the product opens over a
            // fresh store front rather than over whatever screen was showing before.
            handleStoreNavigation()
            viewModel.navigateToCommonProductItemPage()
        } else {
            viewModel.navigateToDetailPage()
        }
    }

    /**
     * The store observer is registered before the parent's, and both watch the same view model.
     */
    override fun setupObservers() {
        viewModel.navigate.observe(this, EventObserver {
            // Event strings not listed here are ignored; the pantry and pharma events both reset
            // to the store graph.
            when (it) {
                "NAVIGATE_TO_SEARCH_PAGE" -> navigateToSearch()
                "NAVIGATE_TO_PANTRY_PAGE" -> handleStoreNavigation()
                "NAVIGATE_TO_ITEM_PAGE" -> navigateToProductDetail()
                "NAVIGATE_TO_PRODUCT_LISTING" -> navigateToListing()
                "NAVIGATE_TO_PHARMA_PAGE" -> handleStoreNavigation()
            }
        })
        // The parent's observers are added after the store-specific routing is in place.
        super.setupObservers()
    }

    private fun navigateToProductDetail() {
        // The bundle holds only the partner category; no product id or variant is put in it.
        navController.navigate(R.id.action_product, Bundle().putPartnerCategoryExtra(partnerCategory))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun navigateToListing() {
        navController.navigate(
            R.id.action_CMartCategoryFragment_to_storePageFragment,
            Bundle().putPartnerCategoryExtra(partnerCategory)
        )
    }

    private fun navigateToSearch() {
        navController.navigate(
            R.id.action_storeSearchFragment,
            Bundle().putPartnerCategoryExtra(partnerCategory)
        )
    }

    private fun handleStoreNavigation() {
        // A fresh graph is inflated on each call, and setGraph restarts navigation at its start
        // destination with the category as its argument.
        val navGraph = navController.navInflater.inflate(R.xml.nav_graph)
        // With no intent extras, the inflated graph is never applied and the current navigation is
        // left unchanged.
        if (intent?.extras != null) {
            val bundle = CMartCategoryFragmentArgs(partnerCategory.category)
            navController.setGraph(navGraph, bundle.toBundle())
        }
    }

    /**
     * Each read goes through the lazy, so the category is resolved once and then reused.
     */
    private val partnerCategory : PartnerCategory get() = partnerCategoryLazy.value

    override val viewModel: StoreViewModel
        get() = viewModelLazy.value as StoreViewModel

}
