/*
 * Shows the payment methods a partner accepts and applies the one the user picks. The view model
 * loads the methods and publishes the screen state, the method list and the current selection; the
 * adapter gets the same view model, and this fragment observes all three. The apply button checks
 * that a method is selected and, if the method has choices, that one is picked. A card method may
 * first show a compliance dialog. The method is then saved in the user repository, and the screen
 * either opens card selection or finishes the activity.
 */
package com.app.cheetay.v2.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.CustomerInfoCallback
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.animate
import com.app.cheetay.extensions.getPartnerCategoryExtra
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.enums.PaymentChoice
import com.app.cheetay.v2.ui.cart.adapters.PaymentOptionsAdapter
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.ui.payment.viewmodels.PaymentOptionsViewModel

import kotlinx.android.synthetic.main.fragment_cart_payment_options.*

import timber.log.Timber

class FragmentPaymentOptions : AppSupportFragment() {

    override fun getViewResourceId(): Int =
        R.layout.fragment_cart_payment_options

    override fun getScreenName(): String = "PaymentMethods"

    private var selectedPaymentMethod: PaymentMethod? = null

    /**
     * This is -1 only when the fragment has no arguments bundle. Bundle.getInt returns 0 for a
     * missing key, but newInstance always writes this key.
     */
    private val partnerId: Int by lazy { arguments?.getInt(ARG_PARTNER_ID) ?: -1 }
    /**
     * Reads the category that newInstance stored through addPartnerCategoryExtra, and may be null.
     */
    private val partnerCategory by lazy { arguments?.getPartnerCategoryExtra() }

    /**
     * This is null when the host context does not implement CustomerInfoCallback, and then
     * onResume skips setting the title.
     */
    private val customerInfoCallback by lazy { context as? CustomerInfoCallback }

    private val viewModel by lazy {
        // The view model is first used from setupData in onViewCreated, while attached. Using it
        // before attach throws.
        val context = context ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        context.getViewModelFactory().getViewModel(this, PaymentOptionsViewModel::class.java)
    }
    /**
     * Built with the same view model instance that this fragment observes for selectedOption and
     * paymentMethods.
     */
    private val paymentOptionsAdapter by lazy { PaymentOptionsAdapter(contextOrThrow, viewModel) }

    private val userRepository by lazy { UserRepository.getInstance() }

    override fun onResume() {
        super.onResume()
        customerInfoCallback?.onSetTitle(getString(R.string.navigation_cart))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupData()
        setupViews()
        setupListeners()
        setupObservers()
    }

    private fun setupData() {
        // The lambda turns each payment's label resource into text. It returns an empty string
        // when the fragment is not added or when getString throws, so no lookup error escapes the
        // callback.
        viewModel.fetchPaymentMethods(partnerId, partnerCategory) { payment ->
            try {
                if (isAdded) getString(payment.label) else ""
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        }
    }

    private fun setupViews() {
        title_view.text = getString(R.string.navigation_title_payment)

        title_view.visibility = View.VISIBLE
        next_button.text = getString(R.string.apply)

        payment_options_list.adapter = paymentOptionsAdapter
    }

    private fun setupListeners() {

        next_button.setOnClickListener {
            selectedPaymentMethod?.let { paymentMethod ->
                if(paymentMethod.choices.isEmpty() || paymentMethod.selectedChoice?.isNotBlank() == true) {

                    when (Payment.find(paymentMethod)) {
                        Payment.CARD -> {

                            // A card payment shows the compliance dialog only when the view model
                            // has a message. A null message goes straight to navigateToListing.
                            viewModel.complianceMessage?.let {

                                showCardComplianceDialog(it, paymentMethod)

                            } ?: navigateToListing(paymentMethod)
                        }
                        else -> {
                            navigateToListing(paymentMethod)
                        }
                    }

                } else {
                    // The method needs a choice but none is picked, so the user is warned and the
                    // button shakes.
                    Toast.makeText(activity, getString(R.string.error_message_payment_choice), Toast.LENGTH_LONG).show()
                    next_button.animate(R.anim.shake)
                }

            } ?: run {
                Toast.makeText(activity, getString(R.string.text_select_payment_method), Toast.LENGTH_LONG).show()
                next_button.animate(R.anim.shake)
            }

        }

    }

    private fun navigateToListing(paymentMethod: PaymentMethod) {
        // The method is saved before any screen change, so it is stored whichever branch follows.
        userRepository.setCurrentPaymentMethod(paymentMethod, context)

        when (Payment.find(paymentMethod)) {
            // The host is cast to ActivityCustomerInfo, which throws ClassCastException under any
            // other activity.
            Payment.CARD -> (activity as ActivityCustomerInfo).addFragment(FragmentCardSelection.newInstance())
            else -> {
                (activity as ActivityCustomerInfo).run { finish() }
            }
        }

        EventsManager.getInstance().setPaymentMethod(paymentMethod.methodName)
    }

    private fun setupObservers() {
        // The screen-info view follows screenState, and its retry click runs setupData again to
        // reload the methods.
        payment_options_screen_info.init(
            viewLifecycleOwner,
            viewModel.screenState,
            View.OnClickListener {
                setupData()
            }
        )

        // The apply button is shown only in SUCCESS. Loading, error and every other state hide it.
        viewModel.screenState.observe(viewLifecycleOwner, Observer { loadingState ->
            next_button.visibility = if (loadingState == Constants.LOADING_STATE.SUCCESS) View.VISIBLE else View.GONE
        })

        // Each selection updates selectedPaymentMethod, which the apply button reads, and then
        // redraws the whole list.
        viewModel.selectedOption.observe(viewLifecycleOwner, Observer { paymentMethod ->
            onPaymentMethodSelected(paymentMethod)
            paymentOptionsAdapter.notifyDataSetChanged()
        })

        viewModel.paymentMethods.observe(viewLifecycleOwner, Observer {
            paymentOptionsAdapter.update(it)
        })
    }

    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod?) {
        selectedPaymentMethod = paymentMethod

        // The description appears only when selectedChoice maps to a PaymentChoice. A null method,
        // a null choice or an unknown choice hides it.
        PaymentChoice.find(paymentMethod?.selectedChoice)?.let { paymentChoice ->
            payment_description_view.setText(paymentChoice.description)
            payment_description_view.visibility = View.VISIBLE
        } ?: run {
            payment_description_view.visibility = View.GONE
        }
    }

    private fun showCardComplianceDialog(message: String, paymentMethod: PaymentMethod) {

        AlertMessageDialog.newInstance(
            message = message,
            okText = getString(R.string.text_label_okay)
        ).showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, vararg result: Any?) {
                // Only the positive button applies the card method. Any other button leaves
                // nothing saved and opens no screen.
                when (whichButton) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        navigateToListing(paymentMethod)
                    }

                }
            }

        })
    }

    companion object {

        private const val ARG_PARTNER_ID = "ARG_PARTNER_ID"

        fun newInstance(
            partnerId: Int,
            category: PartnerCategory?
        ): FragmentPaymentOptions = FragmentPaymentOptions().apply {
            // Only the partner id is written here. The category is added afterwards by
            // addPartnerCategoryExtra on the built fragment.
            arguments = Bundle().apply {
                putInt(ARG_PARTNER_ID, partnerId)
            }
        }.addPartnerCategoryExtra(category)

    }
}
