/*
 * Lets the user send credits to a friend: an amount that must be positive and no larger than the
 * loaded wallet balance, plus a friend's email or phone number. Edits to either field re-run
 * validation, which drives the continue button, and a click passes the parsed values to the
 * activity-scoped wallet view model. Three observers tie the screen to that view model. One
 * returns to the dashboard on a successful send, one shows the available balance, and one
 * pre-fills the fields from a pending send request. Setup has to happen after the view exists.
 */
package com.app.cheetay.v2.ui.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.utils.ValidationUtils
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText

class WalletSendCreditsFragment : AppSupportFragment() {

    // Shared with the hosting activity
    private val viewModel: WalletViewModel by lazy {
        // Resolves on first use, inside onViewCreated. Reading it while the fragment is detached
        // throws.
        val targetActivity = this.activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        // Scoped to the activity, so the wallet and pre-fill data set elsewhere in that activity
        // are visible here.
        getViewModel(
            targetActivity.getViewModelFactory(),
            targetActivity,
            WalletViewModel::class.java
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // Only afterTextChanged matters. It also fires for the setText calls made by the pre-fill
        // observer.
        requireView().findViewById<TextInputEditText>(R.id.amount_input_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onValidateSendCreditsRequest()
                }

            })

        requireView().findViewById<TextInputEditText>(R.id.friend_email_or_phone_input_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onValidateSendCreditsRequest()
                }
            })

        requireView().findViewById<Button>(R.id.continue_button)
            .setOnClickListener {
                // Unparseable or out-of-range amounts become 0, the same fallback used by
                // validation. The contact is trimmed and reduced by ValidationUtils before
                // sending.
                viewModel.shareCredits(
                    requireView().findViewById<TextInputEditText>(R.id.amount_input_text)
                        .text
                        .toString()
                        .toIntOrNull()
                        ?: 0,
                    ValidationUtils.extractEmailAddressOrPhoneNumber(
                        requireView().findViewById<TextInputEditText>(R.id.friend_email_or_phone_input_text)
                            .text
                            .toString()
                            .trim()
                    ),
                )
            }
    }

    private fun setupObservers() {
        // Navigation happens only on SUCCESS, and only when the host is a WalletActivity.
        viewModel
            .sendCreditsState
            .observe(
                viewLifecycleOwner,
                Observer { state ->
                    if (state == Constants.LOADING_STATE.SUCCESS) {
                        (activity as? WalletActivity)?.navigateToDashboard()

                    }
                }
            )
        // Fills the balance label with the currency string and balance. A null wallet leaves the
        // label unchanged.
        viewModel
            .wallet
            .observe(
                viewLifecycleOwner,
                Observer { wallet ->
                    if (wallet != null) {
                        requireView().findViewById<Chip>(R.id.wallet_available_max_amount_view)
                            .text = getString(
                            R.string.format_label_wallet_available_max_amount,
                            getString(R.string.wallet_currency),
                            wallet.balance
                        )
                    }
                }
            )
        // Pre-fills the form. Each setText triggers the text watchers, so the button state is
        // re-validated against the new values without an extra call.
        viewModel
            .sendCreditsToFriend
            .observe(
                viewLifecycleOwner,
                Observer { wallet ->
                    if (wallet != null) {
                        val amountText = wallet.amount.toString()
                        requireView().findViewById<TextInputEditText>(R.id.amount_input_text)
                            .setText(amountText)
                        // Moves the cursor to the end of the inserted amount so further typing
                        // appends to it.
                        if (amountText.isNotEmpty()) {
                            requireView().findViewById<TextInputEditText>(R.id.amount_input_text)
                                .setSelection(amountText.length)
                        }
                        val emailOrPhone = wallet.emailOrPhone
                        // A blank contact is not written, so anything the user already typed in
                        // that field stays.
                        if (emailOrPhone.isNotBlank()) {
                            requireView().findViewById<TextInputEditText>(R.id.friend_email_or_phone_input_text)
                                .setText(emailOrPhone)
                            requireView().findViewById<TextInputEditText>(R.id.friend_email_or_phone_input_text)
                                .setSelection(emailOrPhone.length)
                        }
                    }
                }
            )
    }

    /**
     * Enables continue only when all three checks pass.
     */
    private fun onValidateSendCreditsRequest() {
        val amount = requireView().findViewById<TextInputEditText>(R.id.amount_input_text)
            .text
            .toString()
            .toIntOrNull()
            ?: 0
        // Until a wallet has loaded the limit is 0, so any positive amount fails and the button
        // stays disabled. With a balance of 250, an amount of 250 passes and 251 fails.
        val limit = viewModel.wallet.value?.balance?.toInt() ?: 0
        requireView().findViewById<Button>(R.id.continue_button)
            .isEnabled = amount > 0 &&
                amount <= limit &&
                ValidationUtils.isValidEmailAddressOrPhoneNumber(
                    requireView().findViewById<TextInputEditText>(R.id.friend_email_or_phone_input_text)
                        .text
                        .toString()
                        .trim()
                )
    }

    companion object {
        /**
         * Fresh instance with no arguments. All state comes from the shared view model.
         */
        fun newInstance(): WalletSendCreditsFragment {
            return WalletSendCreditsFragment()
        }
    }

    /**
     * Layout and title are read by AppSupportFragment.
     */
    override fun getViewResourceId(): Int = R.layout.fragment_wallet_send_credits
    override fun getTitleResId(): Int? = R.string.title_wallet_send_credits
}
