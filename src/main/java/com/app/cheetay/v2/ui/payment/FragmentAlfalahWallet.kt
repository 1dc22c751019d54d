/*
 * Collects a mobile number, email and account number for an Alfalah wallet or account payment,
 * validates them, and submits them with the basket, address and pickup flag through the
 * CardsViewModel's initializeBAF. The view model is scoped to the host activity, so bafBody,
 * screenState, isAPISuccess and errorMessage are shared with it. getBody stores each submitted
 * body in bafBody, and the retry listener resends that same body. On success the host, cast to
 * ActivityCustomerInfo, opens the OTP screen; errors appear in a dialog.
 */
package com.app.cheetay.v2.ui.payment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentAlfalahWalletBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.ui.payment.viewmodels.CardsViewModel

class FragmentAlfalahWallet(
    private val basket: String = "",
    private val addressId: Int = 0,
    private val isSelfPickup: Boolean = false
) : AppSupportFragment() {

    private lateinit var binding: FragmentAlfalahWalletBinding

    /**
     * Resolved lazily against the activity, so the first access before the fragment is attached
     * throws IllegalStateException.
     */
    private val viewModel: CardsViewModel by lazy {
        activity?.run {
            getViewModel(
                getViewModelFactory(this),
                this,
                CardsViewModel::class.java
            )
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    /**
     * Read once when the fragment is constructed; selectedPaymentMethod is derived from this key
     * on first use.
     */
    private var paymentType: String = UserRepository.getInstance().getSelectedPaymentMethod()
    private val selectedPaymentMethod: Payment by lazy { Payment.find(paymentType) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_alfalah_wallet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObserver()
    }

    private fun setupViews() {
        // Clears any body left in the shared view model, so the retry listener finds it empty
        // until the user submits from this screen.
        viewModel.bafBody = hashMapOf<String, Any>()
        binding.screenInfo.init(
            this,
            viewModel.screenState,
            View.OnClickListener {
                // Retry resends the last submitted body; with nothing submitted yet, it only
                // returns the screen state to SUCCESS.
                if (viewModel.bafBody.isNotEmpty()) {
                    viewModel.initializeBAF(viewModel.bafBody)
                } else {
                    viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
                }
            }
        )
        adjustPhonePrefixBounds()

        // The key comparison ignores case; any key other than the wallet one gets the account
        // labels.
        if (paymentType.equals(Payment.ALFALAH_WALLET.key, true)) {
            binding.titleView.text = getString(R.string.label_alfalah_wallet)
            binding.subTitleView.text = getString(R.string.label_alfalah_wallet_number)
        } else {
            binding.titleView.text = getString(R.string.label_alfalah_account)
            binding.subTitleView.text = getString(R.string.label_alfalah_account_number)
        }
        // Caps typing at the method's maximum length; validateViews separately checks the trimmed
        // length through isAccountLengthValid.
        binding.numberInputText.filters =
            arrayOf(InputFilter.LengthFilter(selectedPaymentMethod.getMaxAccountNumberLength()))
        binding.root.hideKeyboard()
        binding.btnNext.setOnClickListener {
            if (validateViews()) {
                viewModel.initializeBAF(getBody())
            }
        }
    }

    private fun getBody(): HashMap<String, Any> {
        val body = hashMapOf<String, Any>()
        body["basket"] = basket
        body["address_id"] = addressId
        body["is_self_pickup"] = isSelfPickup
        body["payment_method"] = Payment.getCurrentPayment().key
        // The typed digits are inserted into the baf_phone_formatter string resource.
        body["mobile_no"] =
            getString(R.string.baf_phone_formatter, binding.phone.text.toString())
        body["email"] = binding.emailInputText.text.toString()
        body["account_no"] = binding.numberInputText.text.toString()
        viewModel.bafBody = body
        return body
    }


    private fun setupObserver() {
        // Only a true result navigates, pushing the OTP fragment onto the host activity; false is
        // ignored here.
        viewModel.isAPISuccess.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                (activity as ActivityCustomerInfo).addFragment(
                    FragmentSMSEmailOtp.newInstance() as AppSupportFragment
                )
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // getString needs a context, so the dialog is skipped once the fragment is detached.
            if (context != null) {
                AlertMessageDialog.newInstance(
                    message = it.message,
                    firstButtonText = getString(R.string.ok)
                )
                    .showDialog(childFragmentManager)

            }
        })
    }

    private fun adjustPhonePrefixBounds() {
        // Makes the prefix view fill the field's height and centres its text so it lines up with
        // the typed number.
        val tv = binding.phoneEditText.getPrefixTextView()
        val params = tv.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        tv.layoutParams = params
        binding.phoneEditText.getPrefixTextView().gravity = Gravity.CENTER
    }

    /**
     * Checks every field and sets or clears its error so each one shows its own message. Phone is
     * checked last, so its early return still leaves all errors set. Example: valid account and
     * email with phone "12345678" (8 characters) sets the phone error and returns false.
     */
    private fun validateViews(): Boolean {
        //Validation Account Number
        val number = binding.numberInputText.text.toString()
        var isValid = true
        if (Payment.isAccountLengthValid(number.trim().length, selectedPaymentMethod)) {
            binding.numberInputLayout.error = null
        } else {
            binding.numberInputLayout.error = getString(R.string.label_valid_number)
            isValid = false
        }

        //Validation Email
        val email = binding.emailInputText.text.toString()
        // Blank input fails, and so does any text not matching Patterns.EMAIL_ADDRESS; the match
        // uses the untrimmed text, so surrounding spaces fail.
        if (TextUtils.isEmpty(email.trim()) || !Patterns.EMAIL_ADDRESS.matcher(binding.emailInputText.text.toString()).matches()) {
            binding.emailInput.error = getString(R.string.label_valid_email)
            isValid = false
        } else {
            binding.emailInput.error = null
        }

        //Validation Phone
        val phone = binding.phone.text.toString()
        // The 9-character minimum counts the untrimmed text.
        if (TextUtils.isEmpty(phone.trim()) || binding.phone.text.toString().length < 9) {
            binding.phoneEditText.error = getString(R.string.label_valid_phone)
            return false
        } else {
            binding.phoneEditText.error = null
        }
        return isValid
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_alfalah_wallet
    }

    /**
     * Builds the fragment by passing the values to its constructor.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            basket: String,
            addressId: Int,
            isSelfPickup: Boolean
        ) = FragmentAlfalahWallet(basket, addressId, isSelfPickup)
    }
}
