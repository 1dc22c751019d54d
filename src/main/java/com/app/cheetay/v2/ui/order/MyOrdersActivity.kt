/*
 * Shows the user's orders in three tabs (active, past, scheduled) inside a ViewPager under a
 * collapsing toolbar, and reacts to two view model streams. onCreate inflates the layout before
 * setupViews and setupObservers, because both look up views by id. A navigate event of
 * "NAVIGATE_TO_ACTIVE_CART" ends the screen with RESULT_OK. Each new review-details value from the
 * rating view model opens a rating bottom sheet. checkRatingByOrderNumber only starts that fetch,
 * and its result comes back through the same observer.
 */
package com.app.cheetay.v2.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.extensions.setupActionBar
import com.app.cheetay.extensions.setupCollapsingToolbarLayout
import com.app.cheetay.v2.ui.rating.RatingBottomSheet
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

class MyOrdersActivity : AppSupportActivity() {

    /**
     * Built on first access through getViewModel with the activity's factory, so it must not be
     * touched before the activity is attached.
     */
    val ratingViewModel by lazy {
        this.getViewModel(viewModelFactory, RatingViewModel::class.java)
    }

    private val collapsingToolbar by lazy {
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
    }

    private val viewModel by lazy {
        this.getViewModel(viewModelFactory, OrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_orders)
        setupViews()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Titles go to the collapsing toolbar, because setupViews turns off the action bar's own title
     * display.
     */
    override fun setDisplayTitle(title: String?) {
        collapsingToolbar.title = title
    }

    private fun setupViews() {
        setupActionBar {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupCollapsingToolbarLayout()

        // setupWithViewPager also listens for adapter changes, so the tabs are filled from
        // getPageTitle once the adapter is set on the next statement.
        findViewById<TabLayout>(R.id.tab_layout)
            .setupWithViewPager(findViewById(R.id.viewpager))

        findViewById<ViewPager>(R.id.viewpager).adapter = PagerAdapter(supportFragmentManager)
        // Keeps two pages on each side of the current one, so with three tabs all fragments stay
        // created while the user switches between them.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
    }

    private fun setupObservers() {
        observerLastOrderData()
        // Only the "NAVIGATE_TO_ACTIVE_CART" string is handled, and any other event is ignored.
        viewModel.navigate.observe(this, EventObserver {
            when (it) {
                "NAVIGATE_TO_ACTIVE_CART" -> {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        })
    }

    private fun observerLastOrderData() {
        // This uses a plain Observer rather than EventObserver, so a new observer also receives
        // the latest value; a value already held when observing starts is skipped.
        var skipHeldValue = ratingViewModel.toReviewOrderDetails.value != null
        ratingViewModel.toReviewOrderDetails.observe(this, Observer {
            if (skipHeldValue) {
                skipHeldValue = false
                return@Observer
            }
            // No tag is given, so each new value shows another sheet.
            RatingBottomSheet().show(supportFragmentManager, null)
        })
    }

    /**
     * The sheet opens later, when toReviewOrderDetails changes and the observer in
     * observerLastOrderData fires.
     */
    fun checkRatingByOrderNumber() {
        ratingViewModel.fetchActiveOrderReview(true)
    }

    /**
     * Positions map to 0 active, 1 past and 2 scheduled, and any other position falls through to
     * active. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
     */
    inner class PagerAdapter(manager: FragmentManager)
        : androidx.fragment.app.FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Must match the number of branches in getItem and getPageTitle.
         */
        override fun getCount(): Int = 3

        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> PastOrdersFragment.newInstance()
                2 -> ActiveOrdersFragment.newInstance(ORDER_TYPE_SCHEDULED)
                else -> ActiveOrdersFragment.newInstance(ORDER_TYPE_ACTIVE)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                1 -> getString(R.string.title_tab_past_orders)
                2 -> getString(R.string.title_tab_scheduled_orders)
                else -> getString(R.string.title_tab_active_orders)
            }
        }
    }

    companion object {
        const val ORDER_TYPE_ACTIVE = "current"
        const val ORDER_TYPE_PAST = "history"
        const val ORDER_TYPE_SCHEDULED = "scheduled"
    }

    override fun getScreenName(): String = "MyOrders"
}
