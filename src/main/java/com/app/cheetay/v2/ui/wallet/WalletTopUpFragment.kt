/*
 * Shows a screen where the user types a whole-number wallet top-up amount and continues to choose
 * a payment method. A text watcher re-reads the field after every edit and enables the top-up
 * button only while the parsed amount is above zero. A click hands the amount to WalletViewModel
 * and then asks it to navigate onward. The view model is built with the hosting activity as its
 * owner, so it is only usable once the fragment is attached.
 */
package com.app.cheetay.v2.ui.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.google.android.material.textfield.TextInputEditText

class WalletTopUpFragment : AppSupportFragment() {

    /**
     * Created on first use, not at construction. Reading it before the fragment has an activity
     * throws IllegalStateException.
     */
    private val viewModel: WalletViewModel by lazy {
        val activity = activity ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached"
        )
        getViewModel(activity.getViewModelFactory(), activity, WalletViewModel::class.java)
    }

    override fun getViewResourceId() = R.layout.fragment_wallet_top_up

    override fun getTitleResId(): Int? = R.string.title_wallet_top_up

    /**
     * Any text that does not parse as an Int becomes 0: empty, "12a" or a value past Int range. So
     * "500" gives 500 and "abc" gives 0. This keeps the button disabled for such input.
     */
    private fun getTopUpAmount() = view!!.findViewById<TextInputEditText>(R.id.amount_input_text).text?.toString()?.toIntOrNull() ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        view!!.findViewById<TextInputEditText>(R.id.amount_input_text).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    view!!.findViewById<Button>(R.id.top_up_button).run {
                        // Evaluated after each edit, so the button's state before the first edit
                        // comes from the layout.
                        isEnabled = getTopUpAmount() > 0
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
            }
        )
        view!!.findViewById<Button>(R.id.top_up_button).setOnClickListener {
            // The amount is stored before navigating, so the next screen can read it from the
            // shared view model.
            viewModel.setWalletTopUpAmount(getTopUpAmount())
            viewModel.navigateToTopUpPaymentMethod()
        }
    }

    companion object {
        fun newInstance() = WalletTopUpFragment()
    }
}
