/*
 * Hosts the Xoom plan screens in one content container and lets XoomViewModel decide which
 * fragment to show. onCreate sets up the toolbar, subscribes to the view model's LiveData, and
 * then calls start with flags read from the launching intent. Each navigation string from the view
 * model either swaps the fragment or finishes the activity with a result code for the caller.
 * Error events become dialogs, and a partner-conflict dialog can retry adding the current plan to
 * the basket.
 */
package com.app.cheetay.v2.ui.xoom

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getActiveFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.popBackStackToFragmentImmediate
import com.app.cheetay.extensions.replaceFragment
import com.app.cheetay.extensions.setupActionBar
import com.app.cheetay.extensions.setupCollapsingToolbarLayout
import com.app.cheetay.ui.widgets.AppBarLayoutStateAware
import com.app.cheetay.v2.utils.DialogUtils
import com.google.android.material.appbar.CollapsingToolbarLayout

class XoomActivity : AppSupportActivity() {

    internal val viewModel: XoomViewModel by lazy {
        getViewModel(getViewModelFactory(this), this, XoomViewModel::class.java)
    }

    private val collapsingToolbar by lazy { findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar) }

    /**
     * The title goes on the collapsing toolbar because setupViews hides the action bar's own
     * title.
     */
    override fun setDisplayTitle(title: String?) {
        collapsingToolbar.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xoom)
        setupViews()
        setupObserver()
        handleExtras()
    }

    private fun handleExtras() {
        // The slug is read only when the boolean extra is false, because || short-circuits. For
        // example, with no navigate flag and a slug of "plans", the plans screen is requested.
        val xoomPlanSlug by lazy { getStringExtra(Extras.KEY_XOOM_SLUG) }
        val shouldNavigateToXoomPlans =
                getBooleanExtra(Extras.KEY_NAVIGATE_TO_XOOM_PLANS) ||
                        xoomPlanSlug == "plans"
        viewModel.start(
            shouldNavigateToXoomPlans,
            getBooleanExtra(Extras.KEY_IS_EXPRESS_CHECKOUT)
        )
    }

    private fun setupViews() {
        setupActionBar {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupCollapsingToolbarLayout()
        // After each back stack change, the title is taken from whatever fragment is now in
        // R.id.content. A fragment that is not an AppSupportFragment gives null.
        supportFragmentManager.addOnBackStackChangedListener {
            setDisplayTitle(getActiveFragment(R.id.content) as? AppSupportFragment)
        }
    }

    private fun navigateToXoomDetail() {
        val fragmentManager = supportFragmentManager
        // If a detail fragment is already on the back stack, the stack is popped back to it. A new
        // one is added only when popping finds none.
        if (!fragmentManager.popBackStackToFragmentImmediate("NAVIGATE_TO_XOOM_DETAIL")) {
            replaceFragment(
                R.id.content,
                XoomPlanDetailFragment.newInstance(),
                "NAVIGATE_TO_XOOM_DETAIL",
                false
            )
        }
    }

    private fun navigateToXoomPlans() {
        // Unlike the detail screen, which always passes false, this screen takes its last argument
        // from the subscription state.
        replaceFragment(
            R.id.content, XoomBuyPlanFragment.newInstance(viewModel.isExpressCheckout),
            "NAVIGATE_TO_XOOM_PLANS", viewModel.isXoomSubscribed()
        )
    }

    private fun setupObserver() {
        viewModel.errorMessage.observe(this, EventObserver {
            DialogUtils.showOkDialog(it, this, supportFragmentManager)
        })

        viewModel.errorResponse.observe(this, EventObserver {
            when(it.type) {
                "BASKET_PARTNER" -> {
                    // A null message is shown as an empty string. Only the positive button retries
                    // addCurrentPlanToBasket(true), and any other error type is ignored.
                    DialogUtils.showChangePartnerDialog(it.message ?: "", this, supportFragmentManager,
                        object : AlertDialogInterface.Callback {
                            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                    viewModel.addCurrentPlanToBasket(true)
                                }
                            }
                        })
                }
            }
        })


        viewModel.navigate.observe(this, EventObserver {
            // A route string that matches no branch does nothing.
            when (it) {
                "NAVIGATE_TO_XOOM_DETAIL" -> navigateToXoomDetail()
                "NAVIGATE_TO_XOOM_PLANS" -> navigateToXoomPlans()
                "NAVIGATE_TO_CART" -> {
                    // Reaching the cart closes this screen with RESULT_OK and an empty intent,
                    // leaving the caller to act on it.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                "NAVIGATE_TO_HOME" -> {
                    // Result code 2 asks the caller to go back to home
                    setResult(2, Intent())
                    finish()
                }
            }
        })
        viewModel.screenState.observe(this, Observer {
            // The app bar is hidden once loading reaches COMPLETED and is shown for every other
            // state.
            findViewById<AppBarLayoutStateAware>(R.id.app_bar_layout).visibility =
                    if (it == Constants.LOADING_STATE.COMPLETED) View.GONE else View.VISIBLE
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow goes through onBackPressed, so it gets the same back-stack handling as
            // the system back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * These are the intent extra keys that callers set and handleExtras reads.
     */
    object Extras {
        const val KEY_NAVIGATE_TO_XOOM_PLANS = "navigate_to_xoom_plans"
        const val KEY_XOOM_SLUG = "xoom_slug"
        const val KEY_IS_EXPRESS_CHECKOUT = "is_express_checkout"
    }

}
