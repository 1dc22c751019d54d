/*
 * Routes each launch of the customer info screen to one fragment, chosen by an integer screen mode
 * read from the intent. Partner, card and basket extras are forwarded into that fragment. Hosted
 * fragments call back through CustomerInfoCallback and TransactionCallback to set the title, to
 * switch between a hidden-toolbar, accent status bar layout and a shown-toolbar, white status bar
 * layout, or to return a saved card result to the caller. The container and toolbar are assigned
 * in onCreate, and every callback relies on them. A back stack listener re-runs onResume on
 * whichever fragment sits in the container after each change.
 */
package com.app.cheetay.v2.ui.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.app.cheetay.R
import com.app.cheetay.communication.CustomerInfoCallback
import com.app.cheetay.communication.TransactionCallback
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.getPartnerCategoryExtra
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.ui.payment.CardTransactionsFragment
import com.app.cheetay.v2.ui.payment.FragmentAlfalahWallet
import com.app.cheetay.v2.ui.payment.FragmentCardSelection
import com.app.cheetay.v2.ui.payment.FragmentEasyPaisa
import com.app.cheetay.v2.ui.payment.FragmentJazzCashPayment
import com.app.cheetay.v2.ui.payment.FragmentPaymentOptions
import com.app.cheetay.v2.ui.payment.SimSimTransactionsFragment

/* Hosts the customer info fragments (payment methods, order and
* prescription preferences), picked by the screen mode passed in the intent.
* */
class ActivityCustomerInfo : AppSupportActivity(), CustomerInfoCallback,
        TransactionCallback {
    /**
     * Built lazily on first access, which in this class happens only in onActivityResult, with the
     * app factory and this activity as owner.
     */
    private val viewModel: CustomerInfoViewModel by lazy {
        getViewModel(getViewModelFactory(), this, CustomerInfoViewModel::class.java)
    }

    /**
     * Read from the intent on first access; it stays null when there is no intent.
     */
    private val partnerCategory: PartnerCategory? by lazy {
        intent?.run { getPartnerCategoryExtra() }
    }

    /**
     * These lateinit fields are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager
    lateinit var container: FrameLayout
    lateinit var appToolbar: Toolbar

    private var partnerId: Int = 0
    private var screenMode: Int = 0

    /**
     * Values matched against the CUSTOMER_INFO_ADDRESS_SCREEN_MODE extra; the two Alfalah modes, 7
     * and 8, share one branch.
     */
    companion object {
        const val BANK_ALFALAH_ACCOUNT = 8
        const val BANK_ALFALAH_WALLET = 7
        const val PAYMENT_TYPE = 1
        const val CARD_PAYMENT_TYPE = 2
        const val SIMSIM_PHONE_NUMBER_VALIDATION_TYPE = 4
        const val CARD_VALIDATION_TYPE = 3
        const val ORDER_PREFERENCE = 5
        const val PRESCRIPTION_PREFERENCE = 6
        const val EASY_PAISA_ACCOUNT = 9
        const val JAZZ_CASH_ACCOUNT = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_info)

        appToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(appToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        container = findViewById(R.id.fragment_container)

        fragmentManager = supportFragmentManager
        // Missing extras default to 0, which matches no mode, so the when below adds no fragment
        // and the container stays empty.
        screenMode = intent.getIntExtra("CUSTOMER_INFO_ADDRESS_SCREEN_MODE", 0)
        partnerId = intent.getIntExtra("PARTNER_ID", 0)

        // Payment modes set the payment navigation title; PAYMENT_TYPE and the two preference
        // modes leave the title as is, and a fragment can still set it later through onSetTitle.
        when (screenMode) {
            PAYMENT_TYPE -> addFragmentNoStack(
                    FragmentPaymentOptions.newInstance(partnerId, partnerCategory))
            CARD_PAYMENT_TYPE -> {
                title = getString(R.string.navigation_title_payment)
                addFragmentNoStack(
                        FragmentCardSelection.newInstance())
            }
            CARD_VALIDATION_TYPE -> {
                title = getString(R.string.navigation_title_payment)
                addFragmentNoStack(
                        CardTransactionsFragment.newInstance(true).apply {
                            // Merges into the arguments newInstance(true) may already have set
                            // instead of replacing them, so its flag survives. For example, an
                            // intent without CARD_ID or CARD_CVV_CODE puts 0 and a null string.
                            arguments = (arguments ?: Bundle()).apply {
                                val extras = intent.extras
                                putInt("CARD_ID", extras?.getInt("CARD_ID") ?: 0)
                                putString("CARD_CVV_CODE", extras?.getString("CARD_CVV_CODE"))
                                putLong("BASKET_ID", extras?.getLong("BASKET_ID") ?: 0L)
                                putInt("TOTAL_PRICE", extras?.getInt("TOTAL_PRICE") ?: 0)
                            }
                        })
            }
            SIMSIM_PHONE_NUMBER_VALIDATION_TYPE -> {
                title = getString(R.string.navigation_title_payment)
                addFragmentNoStack(
                        SimSimTransactionsFragment.newInstance("TRANSACTION_TYPE_VALIDATE_CARD"))
            }
            ORDER_PREFERENCE -> {
                addFragmentNoStack(
                        FragmentOrderPreference.newInstance())
            }
            PRESCRIPTION_PREFERENCE -> {
                addFragmentNoStack(
                        FragmentPrescriptionPreference.newInstance())
            }
            BANK_ALFALAH_WALLET, BANK_ALFALAH_ACCOUNT -> {
                title = getString(R.string.navigation_title_payment)
                // The basket value falls back to an empty string when its extra is absent; the
                // address id defaults to 0 and self pickup to false.
                addFragmentNoStack(
                        FragmentAlfalahWallet.newInstance(
                                intent.getStringExtra("/oscarapi/baskets/") ?: "",
                                intent.getIntExtra("ADDRESS_ID", 0),
                                intent.getBooleanExtra("SELF_PICKUP", false))
                )
            }
            EASY_PAISA_ACCOUNT -> {
                title = getString(R.string.navigation_title_payment)
                addFragmentNoStack(
                        FragmentEasyPaisa.newInstance()
                )
            }
            JAZZ_CASH_ACCOUNT -> {
                title = getString(R.string.navigation_title_payment)
                addFragmentNoStack(
                        FragmentJazzCashPayment.newInstance()
                )
            }
        }

        // Registered after the first fragment is placed, so only later back stack changes trigger
        // it.
        setBackstackChangeListener()
    }

    /**
     * Unlike addFragmentNoStack, this passes the fragment's simple class name to
     * replaceFragmentInActivity; callers outside this class can use it to swap the current
     * fragment.
     */
    fun addFragment(fragment: AppSupportFragment) {
        replaceFragmentInActivity(fragment, container.id, fragment.javaClass.simpleName)
    }

    private fun addFragmentNoStack(fragment: AppSupportFragment) {
        replaceFragmentInActivity(fragment, container.id)
    }

    /**
     * Used by a fragment that draws its own header: the toolbar disappears, the container loses
     * its top margin and the status bar takes the accent color.
     */
    override fun onInfoCheckingScreen() {
        hideToolbarWithMargin()
        setColoredStatusBar()
    }

    /**
     * Reverses onInfoCheckingScreen: the toolbar comes back, the container is pushed below it and
     * the status bar returns to white.
     */
    override fun onAddAddressScreen() {
        showToolbarWithMargin()
        resetColoredStatusBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Hides the soft keyboard first, so it does not stay open over the screen shown after
            // the back press.
            container.hideKeyboard()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSetTitle(title: String) {
        appToolbar.title = title
    }

    /**
     * Passes the result code and data to the launching screen, then closes this activity so the
     * caller receives them.
     */
    override fun onCardSaved(resultCode: Int, data: Intent) {
        super.onCardSaved(resultCode, data)
        setResult(resultCode, data)
        finish()
    }

    override fun onPaymentCompleted(success: Boolean, message: String?) {
        super.onPaymentCompleted(success, message)
    }

    private fun setBackstackChangeListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            val f = supportFragmentManager.findFragmentById(container.id)
            // Calls onResume directly on the fragment now in the container, so it can refresh
            // after a pop; nothing happens when the container is empty.
            f?.onResume()
        }
    }

    private fun hideToolbarWithMargin() {
        appToolbar.visibility = View.GONE
        // The container's layout params must be MarginLayoutParams, otherwise this cast throws
        // ClassCastException; reassigning them applies the zero margin.
        val params = findViewById<FrameLayout>(R.id.fragment_container).layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        findViewById<FrameLayout>(R.id.fragment_container).layoutParams = params
    }

    private fun showToolbarWithMargin() {
        appToolbar.visibility = View.VISIBLE
        var marginTop = 0
        val tv = TypedValue()
        // Resolves the theme's action bar height in pixels; for example, 56dp at density 3 gives
        // 168px. If the attribute does not resolve, the margin stays 0 and content sits under the
        // toolbar.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            marginTop = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        val params = findViewById<FrameLayout>(R.id.fragment_container).layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, marginTop, 0, 0)
        findViewById<FrameLayout>(R.id.fragment_container).layoutParams = params
    }

    private fun setColoredStatusBar() {
        val window = window
        // Color is resolved from resources for this context, so theme or night variants of
        // colorAccent apply.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorAccent)
    }

    private fun resetColoredStatusBar() {
        val window = window
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK marks the upload_prescription preference and closes
        // the screen; any other result just reaches super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.togglePrescriptionPreference("upload_prescription")
            finish()
        }
    }
}
