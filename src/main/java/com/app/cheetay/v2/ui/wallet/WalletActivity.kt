/*
 * Hosts the wallet flow in a single content container and swaps fragments in response to string
 * navigation events from WalletViewModel. In onCreate the layout is set first, then the views,
 * then the observers, then viewModel.start(), and finally an optional request token from the
 * intent. The toolbar title follows whichever fragment sits in the container after each back-stack
 * change. Payment and card-save callbacks from TransactionCallback return to the dashboard by
 * popping the back stack, not by replacing the fragment.
 */
package com.app.cheetay.v2.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar

import androidx.core.view.isVisible

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.TransactionCallback
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.popBackStackToFragment
import com.app.cheetay.extensions.replaceFragment
import com.app.cheetay.extensions.setupActionBar
import com.app.cheetay.extensions.setupCollapsingToolbarLayout
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.payment.CardTransactionsFragment
import com.google.android.material.appbar.CollapsingToolbarLayout

class WalletActivity : AppSupportActivity(), TransactionCallback {

    /**
     * Lazy, so the view model is first obtained when setupObservers reads it, which is inside
     * onCreate.
     */
    private val viewModel: WalletViewModel by lazy {
        getViewModel(viewModelFactory, this, WalletViewModel::class.java)
    }

    /**
     * The lookup runs on first access, so setDisplayTitle must not be called before
     * setContentView.
     */
    private val collapsingToolbar by lazy { findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar) }
    companion object {
        /**
         * When this extra holds a token, handleExtras asks the view model to fetch the requested
         * credits info for it.
         */
        private const val EXTRA_KEY_REQUEST_TOKEN = "EXTRA_KEY_REQUEST_TOKEN"
        fun newInstance(context: Context) = Intent(context, WalletActivity::class.java)

        /**
         * A null token is stored as is, and handleExtras then skips the fetch.
         */
        fun newInstance(context: Context, requestToken: String?) =
            newInstance(context).apply { putExtra(EXTRA_KEY_REQUEST_TOKEN, requestToken) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        setupViews()
        setupObservers()
        viewModel.start()
        handleExtras()
    }


    private fun setupViews() {
        setupActionBar {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupCollapsingToolbarLayout()
        // After every back-stack change the title is recomputed from the fragment now in
        // R.id.content. The safe cast passes null when there is no fragment or it is not an
        // AppSupportFragment.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.content)
            setDisplayTitle((fragment as? AppSupportFragment))
        }
    }

    override fun setDisplayTitle(title: String?) {
        collapsingToolbar.title = title
    }

    private fun setupObservers() {
        // The progress bar's visibility mirrors showLoader directly.
        viewModel.showLoader.observe(this, {
            findViewById<ProgressBar>(R.id.progress_bar).isVisible = it
        })

        viewModel.infoMessage.observe(this, EventObserver {
            AlertMessageDialog.newInstance(null, it, getString(R.string.ok)).showDialog(supportFragmentManager)
        })

        // Each known key replaces the content fragment. Every key except the dashboard one is also
        // passed as the third argument. Unknown keys fall through the when and are ignored.
        viewModel.navigate.observe(this, EventObserver {
            when (it) {
                "NAVIGATE_TO_DASHBOARD" -> replaceFragment(
                    R.id.content, WalletDashboardFragment.newInstance())
                "NAVIGATE_TO_TOP_UP" -> replaceFragment(
                    R.id.content, WalletTopUpFragment.newInstance(), it)
                "NAVIGATE_TO_TOP_UP_PAYMENT_METHOD" -> replaceFragment(R.id.content,
                    SelectPaymentMethodFragment.newInstance(), it)
                "NAVIGATE_TO_TOP_UP_PAYMENT_METHOD_CARD" -> replaceFragment(R.id.content,
                    CardPaymentFragment.newInstance("TRANSACTION_TYPE_TOP_UP"), it)
                "NAVIGATE_TO_REQUEST_CREDITS" -> replaceFragment(
                    R.id.content, WalletRequestCreditsFragment.newInstance(), it)
                "NAVIGATE_TO_SEND_CREDITS" -> replaceFragment(
                    R.id.content, WalletSendCreditsFragment.newInstance(), it)
                "NAVIGATE_TO_CONFIRM_SEND_CREDITS" -> replaceFragment(R.id.content,
                    WalletConfirmSendCreditsFragment.newInstance(), it)
                "NAVIGATE_TO_ADD_NEW_CARD" -> replaceFragment(R.id.content,
                    CardTransactionsFragment.newInstance("TRANSACTION_TYPE_ADD_CARD"), it)
            }
        })

        // The event carries HTML that is handed to CardTransactionsFragment in top-up-from-card
        // mode, with the class's simple name as the third argument.
        viewModel.navigateToCardVerification.observe(this, EventObserver { html ->
            replaceFragment(R.id.content,
                CardTransactionsFragment.newInstance("TRANSACTION_TYPE_TOP_UP_FROM_CARD", html), CardTransactionsFragment::class.java.simpleName)
        })

        // Only SUCCESS triggers navigation, and LOADING and FAILURE are ignored here.
        viewModel.topUpState.observe(this, {
            if (it == Constants.LOADING_STATE.SUCCESS) navigateToDashboard()
        })
    }


    private fun handleExtras() {
        // Nothing happens if the intent has no extras or the token is absent.
        intent.extras?.getString(EXTRA_KEY_REQUEST_TOKEN)?.let {
            viewModel.fetchRequestedCreditsInfo(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The toolbar's up arrow behaves like back and returns true to mark the item handled.
        android.R.id.home -> { onBackPressed();true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCardSaved(resultCode: Int, data: Intent) {
        super.onCardSaved(resultCode, data)
        // Saved cards are refreshed first, then back is pressed to leave the card screen.
        viewModel.fetchSavedCards()
        onBackPressed()
    }


    fun navigateToDashboard() {
        // Returns to the dashboard through popBackStackToFragment with null rather than through a
        // new fragment transaction.
        supportFragmentManager.popBackStackToFragment(null)
    }

    override fun onPaymentCompleted(success: Boolean, data: String?) {
        // Navigation happens before the view model is told the outcome, and data is forwarded as
        // the error message.
        navigateToDashboard()
        viewModel.onTopUpTransactionCompleted(success, errorMessage = data)
    }
}
