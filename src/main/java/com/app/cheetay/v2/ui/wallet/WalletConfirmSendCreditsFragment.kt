/*
 * Confirms a credit transfer to a friend: it shows the pending recipient and amount from the
 * activity-scoped WalletViewModel, sends on button tap, and returns to the dashboard once the send
 * succeeds. The ViewModel is looked up lazily against the host activity, so this screen reads the
 * transfer details that earlier wallet screens stored there. onViewCreated wires the button before
 * it starts observing state.
 */
package com.app.cheetay.v2.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.setOnClickListener
import com.app.cheetay.v2.utils.FormatterUtils

class WalletConfirmSendCreditsFragment : AppSupportFragment() {

    // Shared with the hosting activity
    private val viewModel: WalletViewModel by lazy {
        // Because the lookup is lazy, the first access must happen while the fragment is attached,
        // or it throws instead of creating a detached ViewModel.
        val hostActivity = activity ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached"
        )
        getViewModel(hostActivity.getViewModelFactory(), hostActivity, WalletViewModel::class.java)
    }

    override fun getViewResourceId(): Int =
        R.layout.fragment_wallet_confirm_send_credits

    override fun getTitleResId(): Int? =
        R.string.title_wallet_send_credits

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // The project's click extension also receives the view lifecycle and sendCreditsState; the
        // tap itself only asks the ViewModel to send.
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener(
            viewLifecycleOwner,
            viewModel.sendCreditsState
        ) {
            viewModel.sendCredits()
        }
    }

    private fun setupObservers() {
        viewModel.sendCreditsState.observe(viewLifecycleOwner) { state ->
            if (state == Constants.LOADING_STATE.SUCCESS)
                (activity as? WalletActivity)?.navigateToDashboard()
        }
        viewModel.sendCreditsToFriend.observe(viewLifecycleOwner) { share ->
            if (share == null) return@observe
            requireView().findViewById<TextView>(R.id.share_amount_view).text = share.amount.toString()
            requireView().findViewById<TextView>(R.id.friend_name_view).text = share.fullName
            // The raw email or phone value goes through the shared formatter before display.
            requireView().findViewById<TextView>(R.id.friend_email_or_phone_view).text =
                FormatterUtils.formatEmailAddressOrPhoneNumber(share.emailOrPhone)
        }
    }

    companion object {
        fun newInstance() = WalletConfirmSendCreditsFragment()
    }
}
