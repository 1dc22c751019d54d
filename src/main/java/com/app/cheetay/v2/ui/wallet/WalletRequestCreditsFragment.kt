/*
 * Collects a whole-number amount and a friend's email or phone number, and keeps the confirm
 * button enabled only while both pass validation. A click hands both values to the wallet view
 * model as a credit request. Edits to either field re-run the same check, so the button always
 * reflects the latest input. The view model comes from the hosting activity's scope. Its request
 * state is observed here, and on success the host WalletActivity is asked to return to its
 * dashboard.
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

class WalletRequestCreditsFragment : AppSupportFragment() {
    // Shared with the hosting activity
    private val viewModel: WalletViewModel by lazy {
        // The lazy block first resolves inside onViewCreated. Reading it while the fragment is
        // detached throws rather than building a view model with no owner.
        val targetActivity = this.activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        // Using the activity as the owner returns the same instance that WalletSendCreditsFragment
        // gets under the same host, so state set by the activity is visible here.
        getViewModel(
            targetActivity.getViewModelFactory(),
            targetActivity,
            WalletViewModel::class.java
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup in both setup methods goes through requireView(), so this is the earliest
        // point at which they can run.
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // Only afterTextChanged does work, once per edit. The other two callbacks exist because
        // the interface requires them.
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
                    onValidateRequestCreditsRequest()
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
                    onValidateRequestCreditsRequest()
                }
            })

        requireView().findViewById<Button>(R.id.confirm_button)
            .setOnClickListener {
                // The amount is parsed the same way as in validation: empty, "12a" or a value
                // beyond Int range such as "3000000000" all become 0. The contact is trimmed and
                // passed through ValidationUtils before it is sent.
                viewModel.requestCredits(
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
        // Only SUCCESS leads anywhere. Other states are ignored here, and the safe cast skips
        // navigation when the host is not a WalletActivity.
        viewModel
            .requestCreditsState
            .observe(
                viewLifecycleOwner,
                Observer { state ->
                    if (state == Constants.LOADING_STATE.SUCCESS) {
                        (activity as? WalletActivity)?.navigateToDashboard()

                    }
                }
            )
        // Measuring with UNSPECIFIED gives the chip its natural width before any layout pass, so
        // measuredWidth is already usable on the next line. For example, a 120px chip plus a 16px
        // corner radius gives 136px of start padding.
        requireView().findViewById<Chip>(R.id.label_wallet_currency)
            .measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED,
            )
        // Leave room for the currency chip drawn over the start of the amount field
        requireView().findViewById<TextInputEditText>(R.id.amount_input_text).setPadding(
            requireView().findViewById<Chip>(R.id.label_wallet_currency).measuredWidth +
                    resources.getDimensionPixelSize(R.dimen.text_input_corner_radius),
            requireView().findViewById<TextInputEditText>(R.id.amount_input_text).paddingTop,
            requireView().findViewById<TextInputEditText>(R.id.amount_input_text).paddingRight,
            requireView().findViewById<TextInputEditText>(R.id.amount_input_text).paddingBottom,
        )
    }

    /**
     * Decides the confirm button state from both fields. "", "-" and "-5" all fail amount > 0,
     * while "05" parses to 5 and passes. The contact text is trimmed before the validity check, so
     * trailing spaces do not reject it.
     */
    private fun onValidateRequestCreditsRequest() {
        val amount = requireView().findViewById<TextInputEditText>(R.id.amount_input_text)
            .text
            .toString()
            .toIntOrNull()
            ?: 0
        requireView().findViewById<Button>(R.id.confirm_button)
            .isEnabled = amount > 0 &&
                ValidationUtils.isValidEmailAddressOrPhoneNumber(
                    requireView().findViewById<TextInputEditText>(R.id.friend_email_or_phone_input_text)
                        .text
                        .toString()
                        .trim()
                )
    }

    companion object {
        fun newInstance(): WalletRequestCreditsFragment {
            return WalletRequestCreditsFragment()
        }
    }

    /**
     * Supplies the layout that AppSupportFragment inflates, and the title it shows for this
     * screen.
     */
    override fun getViewResourceId(): Int = R.layout.fragment_wallet_request_credits
    override fun getTitleResId(): Int? = R.string.title_wallet_request_credits
}
