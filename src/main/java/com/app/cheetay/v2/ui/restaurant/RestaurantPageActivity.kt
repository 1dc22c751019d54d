/*
 * Hosts a restaurant's page and swaps fragments in R.id.content whenever the view model posts a
 * navigation event. On creation it picks one of two paths. With a product_slug extra it selects
 * that product and asks for the product page at once. Otherwise it starts the view model normally.
 * The screen_info view reflects the view model's screenState, and its retry click reruns the same
 * start-up path.
 */
package com.app.cheetay.v2.ui.restaurant

import android.os.Bundle
import android.view.View
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.getPartnerCategoryExtra
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.ui.fragments.CheckoutFragment
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.extensions.getViewModel
import kotlinx.android.synthetic.main.activity_restaurant_page.*

class RestaurantPageActivity : CommonPageActivity() {

    // Obtained as BasePartnerDetailsViewModel from a factory picked by the intent's partner
    // category, with FOOD as the default. lazyCast exposes it as RestaurantViewModel, and it is
    // created on first access in initData.
    override val viewModel: RestaurantViewModel by lazyCast {
        lazy {
            getViewModel(
                    getViewModelFactory(getPartnerCategoryExtra(PartnerCategory.FOOD)),
                    this,
                    BasePartnerDetailsViewModel::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupObservers reaches screen_info in this layout, so the content view must be set
        // first.
        setContentView(R.layout.activity_restaurant_page)
        initData()
        setupViews()
        setupObservers()
    }

    private fun initData() {
        // A missing slug string becomes empty, and missing partner id and variant id extras become
        // 0.
        if (intent.hasExtra("product_slug")) {
            viewModel.setProduct(
                intent.getStringExtra("product_slug") ?: "",
                intent.getIntExtra("partner_id", 0),
                intent.getLongExtra("product_variant_id", 0)
            )
            viewModel.navigateToCommonProductItemPage()
        } else {
            startViewModel()
        }
    }

    override fun setupObservers() {
        // The retry click repeats initData, so a product deep link navigates to its product page
        // again rather than reloading the restaurant.
        screen_info.init(this, viewModel.screenState, View.OnClickListener {
            // Only the view with this resource id reloads the data
            if (it.id == 2131361989) {
                initData()
            }
        })

        viewModel.navigate.observe(this, EventObserver {
            when (it) {
                "NAVIGATE_TO_ITEM_PAGE" -> {
                    val fragment = RestaurantItemFragment.newInstance()
                    replaceFragmentInActivity(fragment, R.id.content, fragment.name)
                }
                "NAVIGATE_TO_COMMON_BRANCHES" -> {
                    val fragment = CommonBranchesFragment.newInstance(viewModel.viewModelType)
                    replaceFragmentInActivity(fragment, R.id.content, fragment.name)
                }
                "NAVIGATE_TO_INITIATE_GROUP_CART" -> {
                    val fragment = CheckoutFragment.newInstance()
                    // This fragment is tagged "cart" rather than with its name.
                    replaceFragmentInActivity(fragment, R.id.content, "cart")
                }
                "NAVIGATE_TO_INITIATE_GROUP_ORDER" -> {
                    val fragment = InitiateGroupOrderFragment.newInstance(viewModel.viewModelType)
                    replaceFragmentInActivity(fragment, R.id.content, fragment.name)
                }
                "NAVIGATE_TO_RESTAURANT_PAGE", "CLOSE_PRODUCT_DETAIL_PAGE" -> {
                    // The do-while always pops at least once. A back stack of 3 entries pops down
                    // to 1, and a back stack of 1 pops down to 0. With an empty stack, the
                    // restaurant fragment replaces the content without a tag.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        do {
                            supportFragmentManager.popBackStackImmediate()
                        } while (supportFragmentManager.backStackEntryCount > 1)
                    } else
                        replaceFragmentInActivity(RestaurantPageFragment.newInstance(), R.id.content)
                }
            }
        })
        // The base observers are registered after this class's own observers.
        super.setupObservers()
    }
}
