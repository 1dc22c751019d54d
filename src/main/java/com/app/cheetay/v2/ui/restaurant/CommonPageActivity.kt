/*
 * Hosts a screen backed by a BasePartnerDetailsViewModel that each subclass supplies. This class
 * starts the view model from intent extras and wires the store toolbar and invite label. It also
 * observes the view model's error, share, cart and group-order streams. Callbacks from
 * DashboardCallback and CommonPageNavigationCallback clear any group order, and the navigation
 * callback also closes the screen. The caller gets RESULT_OK when cart navigation fires or when a
 * child request with code 1 returns OK. setupViews uses findViewById and the view model, so the
 * layout must be set first.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.CommonPageNavigationCallback
import com.app.cheetay.communication.DashboardCallback
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.extensions.createTextShareChooser
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

abstract class CommonPageActivity : AppSupportActivity(), DashboardCallback, CommonPageNavigationCallback {

    /**
     * Intent extra keys; this class reads only KEY_SLUG, SHOULD_OVERRIDE_BRANCH and
     * KEY_PRODUCT_SLUG.
     */
    object Extras {
        const val KEY_SLUG = "key_slug"
        const val KEY_PARTNER_SLUG = "partner_slug"
        const val KEY_PRODUCT_SLUG = "product_slug"
        const val KEY_PARTNER_ID = "partner_id"
        const val KEY_PRODUCT_VARIANT = "product_variant_id"
        const val SHOULD_OVERRIDE_BRANCH = "should_override_branch"
    }

    var groupInfoDialog: AlertMessageDialog? = null
    /**
     * Set by hideTopBar and cleared by showTopBar; nothing in this class reads it.
     */
    var isTopBarHiddenForced: Boolean = false

    protected abstract val viewModel: BasePartnerDetailsViewModel
    /**
     * Recorded by showTopBar; not read within this class.
     */
    var isOnCart: Boolean = false

    /**
     * Only updates the two flags; it does not make either toolbar visible again.
     */
    override fun showTopBar(isCart: Boolean) {
        isTopBarHiddenForced = false;
        isOnCart = isCart
    }

    override fun hideTopBar() {
        isTopBarHiddenForced = true
        manageHideTopBar()
    }

    override fun setupToolbar(toolbar: Toolbar, isHomeEnabled: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isHomeEnabled)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Routes the up button through onBackPressed, so the product-slug check applies, and
            // reports the item as handled.
            android.R.id.home -> onBackPressed().run { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun startViewModel() {
        // With no extras the view model still starts, with an empty slug and no branch override; a
        // missing KEY_SLUG inside the extras also becomes an empty string.
        intent.extras?.let {
            viewModel.start(
                slug = it.getString(Extras.KEY_SLUG).orEmpty(),
                shouldOverrideBranch = it.getBoolean(Extras.SHOULD_OVERRIDE_BRANCH, false)
            )
        } ?: viewModel.start(slug = "", shouldOverrideBranch = false)
    }

    fun setupViews() {
        val toolbar: Toolbar = findViewById(R.id.store_toolbar)
        setupToolbar(toolbar)
        findViewById<AppCompatTextView>(R.id.label_invite).setOnClickListener {
            viewModel.startGroupInvite()
        }
        // Runs last, so both toolbars end up hidden once setup finishes.
        manageHideTopBar()
    }

    /**
     * Hides both the group-order toolbar and the store toolbar, whatever isTopBarHiddenForced
     * holds.
     */
    private fun manageHideTopBar() {
        findViewById<View>(R.id.group_order_toolbar).visibility = View.GONE
        findViewById<Toolbar>(R.id.store_toolbar).visibility = View.GONE
    }

    override fun performCheckoutGroupOrderSubmission() {
        viewModel.clearOutGroupOrder()
    }

    /**
     * Ignores category and needRating; it only clears the group order and closes this screen.
     */
    override fun performNavigation(category: PartnerCategory, needRating: Boolean) {
        viewModel.clearOutGroupOrder()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the group token on the SessionRepository singleton whenever this activity is
        // destroyed, which also happens when it is recreated after a configuration change.
        SessionRepository.getInstance().currentGroupToken = null
    }

    override fun onBackPressed() {
        // Screens opened with a product slug close through getActivity().finish() instead of using
        // the default back handling.
        if (intent.hasExtra(Extras.KEY_PRODUCT_SLUG)) {
            getActivity().finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child result with request code 1 and RESULT_OK is passed up as RESULT_OK with an empty
        // Intent, and then this screen closes.
        if(requestCode == 1 && resultCode == RESULT_OK){
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    open fun setupObservers() {
        // Each error message is shown in an AlertMessageDialog that has a single OK button.
        viewModel.errorMessage.observe(this, EventObserver {
            AlertMessageDialog.newInstance(
                message = it,
                positiveText = getString(R.string.ok)
            ).showDialog(supportFragmentManager)
        })
        viewModel.shareText.observe(this, EventObserver {
            createTextShareChooser(it)
        })
        viewModel.goToCart.observe(this, Observer {
            // Checkout analytics fire only for a non-null basket with at least one line, and
            // products fall back to an empty string when the basket has no users; setResult and
            // finish below run on every goToCart emission.
            val basket = viewModel.basket.value
            if (basket != null && basket.linesQuantity > 0)
                EventsManager.getInstance().initiateCheckout(
                    vendorId = basket.partner.id.toString(),
                    vendorName = basket.partner.name,
                    category = Category.getType(basket.partner.category),
                    products = basket.users.firstOrNull()?.products ?: "",
                    value = basket.price.total.toString(),
                    quantity = basket.linesQuantity.toString(),
                    discount = basket.price.totalDiscount.toString()
                )
            setResult(RESULT_OK, Intent())
            finish()
        })
        PartnerRepository.getInstance().updateGroupOrderDetails.observe(this, Observer {
            // Acts only on a true value while the view model reports a group order.
            if (it && viewModel.isGroupOrder()) {
                (PartnerRepository.getInstance().updateGroupOrderDetails).value = false
                // The flag is reset to false just before this call, so each true signal triggers
                // one refresh; a missing group order or token sends an empty token.
                viewModel.fetchGroupOrderTokenDetail(viewModel.groupOrder.value?.token.orEmpty())
            }
        })
    }
}
