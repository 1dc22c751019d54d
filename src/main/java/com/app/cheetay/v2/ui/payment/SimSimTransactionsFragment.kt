/*
 * Collects a phone number, asks SimSimViewModel for token info for it, then collects a one-time
 * password and hands the updated token info back to the host activity as an OK result. Text
 * watchers and observers keep the password group and the action button in step: the group shows
 * only after a SUCCESS token state for the same number, and the button then finishes the activity
 * instead of fetching. From attach to detach it runs the SMS retriever; a received message opens
 * the consent screen, and onActivityResult copies a matching code into the pin view.
 */
package com.app.cheetay.v2.ui.payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.setCursorToTextEnd
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.wallet.SimSimViewModel
import com.app.cheetay.v2.utils.FormatterUtils
import com.app.cheetay.v2.utils.ValidationUtils
import com.chaos.view.PinView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.android.synthetic.main.fragment_simsim_transactions.*
import timber.log.Timber
import java.util.regex.Pattern

class SimSimTransactionsFragment : AppSupportFragment() {
    /**
     * Built on first use and throws if the fragment is not yet attached; setupViews and
     * setupObservers run after onViewCreated, so the context exists by then.
     */
    private val viewModel: SimSimViewModel by lazy {
        val context = context ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached"
        )
        getViewModel(getViewModelFactory(context), this, SimSimViewModel::class.java)
    }

    /**
     * Matches one or more consecutive digits; onActivityResult uses only the first such run in the
     * SMS.
     */
    private val numberPattern = Pattern.compile("\\d+")

    /**
     * Read once from the pin view's slot count and kept for the fragment's lifetime, so the view
     * must exist before first access.
     */
    private val oneTimePasswordLength: Int by lazy {
        one_time_password_view.itemCount
    }

    /**
     * Read fresh from the field on every access, so validation always sees the current trimmed
     * input.
     */
    private val phoneNumber: String
        get() = phone_input_text.text.toString().trim()

    private val oneTimePassword: String
        get() = one_time_password_view.text.toString().trim()

    /**
     * Holds the registered receiver, or null when none is registered, so stopSMSRetriever knows
     * what to unregister.
     */
    private var oneTimePasswordSMSReceiver: BroadcastReceiver? = null

    override fun getViewResourceId(): Int =
        R.layout.fragment_simsim_transactions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started here and stopped in onDetach, so listening spans the whole time the fragment is
        // attached.
        startSMSRetriever()
    }

    override fun onDetach() {
        stopSMSRetriever()
        super.onDetach()
    }

    private fun setupViews() {
        // Deferred until layout so the phone field has a measured width. With width 600, spacing
        // 10 and 6 slots: (600 - 10) / 6 = 98 by integer division, minus 10 gives square slots of
        // 88.
        one_time_password_view.post {
            val horizontalSpacing = one_time_password_view.itemSpacing
            val availableSize = phone_input_text.width.minus(horizontalSpacing * 1)
            one_time_password_view.itemWidth = availableSize
                .div(oneTimePasswordLength)
                .minus(horizontalSpacing)
            one_time_password_view.itemHeight = one_time_password_view.itemWidth
        }

        phone_input_text.addTextChangedListener(object : TextWatcher {
            // Editing the number can move it away from the token's number, so the password group's
            // visibility is rechecked as well as the button.
            override fun afterTextChanged(s: Editable?) {
                validateOneTimePasswordGroup()
                validateActionButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        one_time_password_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateActionButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        action_button.setOnClickListener {
            phone_input_text.hideKeyboard()
            one_time_password_view.hideKeyboard()

            // A visible group means a token already exists for this number, so the click submits
            // instead of fetching.
            if (one_time_password_group.visibility == View.VISIBLE) {
                // Writes the entered code into the current token info in place; if no token info
                // is loaded, nothing is written and the extra carries null.
                viewModel
                    .simSimTokenInfo
                    .value
                    ?.customer
                    ?.oneTimePassword =
                        one_time_password_view.text.toString().trim()

                val data = Intent().apply {
                    putExtra("EXTRA_SIMSIM_INFO", viewModel.simSimTokenInfo.value)
                }
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            } else {
                // A number that cannot be formatted gives null, and then nothing is fetched.
                FormatterUtils
                    .formatNumberToE164(phoneNumber)
                    ?.let { phoneNumber ->
                        viewModel.fetchSimSimTokenInfo(phoneNumber)
                    }
            }
        }

        // Prefills the user's first stored number, or empty text; this setText fires the watcher,
        // so both checks run once at startup.
        phone_input_text.setText(
            SessionRepository
                .getInstance()
                .getUser()
                ?.userPhone
                ?.firstOrNull()
                ?.phoneNumber
                .orEmpty()
        )
        phone_input_text.setCursorToTextEnd()
    }

    private fun setupObservers() {
        viewModel.showLoader.observe(viewLifecycleOwner, Observer { isLoading ->
            progress_bar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        })

        viewModel.message.observe(viewLifecycleOwner, EventObserver { message ->
            AlertMessageDialog.newInstance(
                message = message,
                positiveText = getString(R.string.ok)
            ).showDialog(parentFragmentManager)
        })

        viewModel.tokenState.observe(viewLifecycleOwner, Observer { tokenState ->
            validateOneTimePasswordGroup(tokenState)
        })

        viewModel.simSimTokenInfo.observe(viewLifecycleOwner, Observer { simSimTokenInfo ->
            one_time_password_view.findViewById<PinView>(R.id.one_time_password_view).apply {
                setText("")
                requestFocus()
            }
            // Shows the customer's number from the token info as an E.164 value passed through
            // formatNumber.
            label_one_time_password.text = getString(
                R.string.simsim_label_one_time_password,
                FormatterUtils.formatNumber(
                    FormatterUtils.formatNumberToE164(
                        simSimTokenInfo
                            ?.customer
                            ?.phoneNumber
                    )
                )
            )
        })
    }

    private fun validateOneTimePasswordGroup(
        tokenState: Constants.LOADING_STATE? = viewModel.tokenState.value
    ) {
        // Both numbers are compared after E.164 formatting, so differently typed forms of one
        // number still match the token.
        one_time_password_group.visibility = if (
            tokenState == Constants.LOADING_STATE.SUCCESS
            && FormatterUtils.formatNumberToE164(phoneNumber) == FormatterUtils.formatNumberToE164(
                viewModel
                    .simSimTokenInfo
                    .value
                    ?.customer
                    ?.phoneNumber
            )
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The button rule depends on the group's visibility, so it is rechecked after every change
        // to it.
        validateActionButton()
    }

    private fun validateActionButton() {
        // Example: a valid number with the group visible and 5 of 6 digits entered leaves the
        // button disabled; with the group hidden, the code length does not matter.
        action_button.isEnabled = ValidationUtils.isValidPhoneNumber(phoneNumber)
                && (one_time_password_group.visibility != View.VISIBLE
                || oneTimePassword.length == oneTimePasswordLength)
    }

    private fun startSMSRetriever() {
        activity?.let { activity ->
            val client = SmsRetriever.getClient(activity)

            // User consent is started first, and the retriever only after that succeeds; the
            // receiver is registered only after the retriever also succeeds.
            client
                .startSmsUserConsent(null)
                .addOnSuccessListener {
                    client
                        .startSmsRetriever()
                        .addOnSuccessListener {
                            // Removes any earlier receiver first, so at most one is registered at
                            // a time.
                            stopSMSRetriever()
                            oneTimePasswordSMSReceiver = SMSConsentBroadcastReceiver().also {
                                // Registered with the retriever's send permission, so only
                                // broadcasts from senders holding that permission reach it.
                                this@SimSimTransactionsFragment.activity?.registerReceiver(
                                    it,
                                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                                    SmsRetriever.SEND_PERMISSION,
                                    null
                                )
                            }
                        }
                }
        }
    }

    private fun stopSMSRetriever() {
        // If the activity is already gone, the receiver is not unregistered here, but the
        // reference is still cleared.
        oneTimePasswordSMSReceiver?.let {
            activity?.unregisterReceiver(it)
        }
        oneTimePasswordSMSReceiver = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SMS_CONSENT_REQUEST_CODE -> {
                // A declined consent or a missing intent leaves the pin view untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Example with 6 slots: "Your code is 482913" fills "482913", but "Ref 12,
                    // code 482913" finds "12" first, its length does not match, and nothing is
                    // filled.
                    data
                        .getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { sms ->
                            numberPattern
                                .matcher(sms)
                                .takeIf { it.find() }
                                ?.group()
                                ?.takeIf { it.length == oneTimePasswordLength }
                        }
                        ?.also { oneTimePassword ->
                            one_time_password_view.setText(oneTimePassword)
                        }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    // Launches the SMS user consent screen once the retriever reports a message.
    inner class SMSConsentBroadcastReceiver : BroadcastReceiver() {
        /**
         * Being inner lets it call the fragment's startActivityForResult, so the consent result
         * comes back to this fragment's onActivityResult.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                intent.extras?.let { extras ->
                    val status = extras[SmsRetriever.EXTRA_STATUS] as? Status
                    // Only a SUCCESS status opens the consent screen; every other status is
                    // ignored.
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent =
                                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                startActivityForResult(consentIntent, SMS_CONSENT_REQUEST_CODE)
                            } catch (e: ActivityNotFoundException) {
                                Timber.e(e, "SMS Permission denied")
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TRANSACTION_TYPE_VALIDATE_NUMBER = "TRANSACTION_TYPE_VALIDATE_CARD"
        private const val ARG_TRANSACTION_TYPE = "ARG_TRANSACTION_TYPE"
        /**
         * Marks results from the consent screen so onActivityResult can tell them from other
         * requests.
         */
        private const val SMS_CONSENT_REQUEST_CODE = 401

        /**
         * The type goes into the arguments bundle so it is kept when the fragment is recreated.
         */
        fun newInstance(type: String): SimSimTransactionsFragment {
            return SimSimTransactionsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRANSACTION_TYPE, type)
                }
            }
        }
    }
}
