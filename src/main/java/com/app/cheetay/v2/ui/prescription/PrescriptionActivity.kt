/*
 * Hosts the prescription screens in one container and switches between them in response to string
 * navigation events from PrescriptionViewModel. onCreate reads the cart flag and partner id from
 * the intent into the view model and starts it before any views or observers are set up. The
 * toolbar title and the saved-prescriptions link are kept in step with the shown screen: fragments
 * toggle them through the PrescriptionsCallback methods, and back navigation restores the pharmacy
 * title and shows the link again. Finishing with RESULT_OK on the cart event is how the caller
 * learns to return to the cart.
 */
package com.app.cheetay.v2.ui.prescription

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInActivity

class PrescriptionActivity : AppSupportActivity(), PrescriptionsCallback {

    /**
     * Intent extra keys read in setupData; callers launching this activity must use these names.
     */
    object Extras {
        const val ARG_PRESCRIPTION_TYPE_CART = "ARG_PRESCRIPTION_TYPE_CART"
        const val ARG_PARTNER_ID = "ARG_PARTNER_ID"
    }

    private val viewModel: PrescriptionViewModel by lazy {
        getViewModel(getViewModelFactory(this), this, PrescriptionViewModel::class.java)
    }

    override fun showSavedPrescriptionText() {
        findViewById<TextView>(R.id.saved_prescription_clickable_text).visibility = View.VISIBLE
    }

    override fun hideSavedPrescriptionText() {
        findViewById<TextView>(R.id.saved_prescription_clickable_text).visibility = View.GONE
    }

    override fun hidePrescriptionToolbar() {
        findViewById<Toolbar>(R.id.prescription_toolbar).visibility = View.GONE
    }

    override fun showPrescriptionToolbar() {
        findViewById<Toolbar>(R.id.prescription_toolbar).visibility = View.VISIBLE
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescription)
        setupData()
        setupViews()
        setupObservers()
    }

    private fun setupData() {
        // Missing extras fall back to cart-based mode and partner id 0.
        val cartBased = intent.getBooleanExtra(Extras.ARG_PRESCRIPTION_TYPE_CART, true)
        viewModel.cartBased = cartBased
        val partnerId = intent.getIntExtra(Extras.ARG_PARTNER_ID, 0)
        viewModel.partnerId = partnerId
        startViewModel()
    }

    private fun startViewModel() {
        viewModel.start()
    }

    private fun setupViews() {
        setSupportActionBar(findViewById(R.id.prescription_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Clears the basket selection, titles the screen by mode (cart label when cart-based,
        // prescriptions label otherwise), hides this link and swaps in the saved list.
        findViewById<TextView>(R.id.saved_prescription_clickable_text).setOnClickListener {
            viewModel.basketPrescriptions.value = arrayListOf()
            val fragment = SavedPrescriptionsFragment.newInstance()
            if (viewModel.cartBased) {
                findViewById<TextView>(R.id.title_prescription_view).text =
                    getString(R.string.label_bottom_nav_cart)
            } else {
                findViewById<TextView>(R.id.title_prescription_view).text =
                    getString(R.string.text_label_prescriptions)
            }

            findViewById<TextView>(R.id.saved_prescription_clickable_text).visibility = View.GONE

            replaceFragmentInActivity(this, fragment, R.id.content_prescription, fragment.name)
        }
    }

    private fun setupObservers() {
        // Event keys are plain strings; anything not matched below is ignored.
        viewModel.navigate.observe(this, EventObserver { event ->
            when (event) {
                "NAVIGATE_BACK" -> supportFragmentManager.popBackStack()

                "NAVIGATE_TO_PRESCRIPTION" -> {
                    resetToolbar()
                    val fragment = PrescriptionFragment.newInstance()
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back
                    // stack entry, so back from the new screen leaves the activity instead of
                    // returning to earlier screens.
                    supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    replaceFragmentInActivity(this, fragment, R.id.content_prescription)
                }

                "NAVIGATE_TO_UPLOAD_PRESCRIPTION" -> {
                    val fragment = UploadPrescriptionFragment.newInstance()
                    supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    replaceFragmentInActivity(this, fragment, R.id.content_prescription)
                }

                "NAVIGATE_TO_SAVED_PRESCRIPTIONS" -> {
                    // Unlike the two cases above, the back stack is left as it is.
                    findViewById<TextView>(R.id.title_prescription_view).text =
                        getString(R.string.text_label_prescriptions)
                    findViewById<TextView>(R.id.saved_prescription_clickable_text).visibility = View.GONE
                    val fragment = SavedPrescriptionsFragment.newInstance()
                    replaceFragmentInActivity(this, fragment, R.id.content_prescription)
                }

                "NAVIGATE_TO_CART" -> {
                    // RESULT_OK tells the launching screen the flow ended by going to the cart.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        // Runs before the default handling so the title and link are restored for the screen being
        // returned to; the toolbar home button also lands here.
        resetToolbar()
        super.onBackPressed()
    }

    private fun resetToolbar() {
        findViewById<TextView>(R.id.title_prescription_view).text = getString(R.string.text_label_pharma)
        findViewById<TextView>(R.id.saved_prescription_clickable_text).visibility = View.VISIBLE
    }
}
