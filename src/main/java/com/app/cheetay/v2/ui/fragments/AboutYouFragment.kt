/*
 * Collects a first name, last name, phone number and optional referral code, then registers the
 * user through a view model shared with the hosting activity. A text watcher on each required
 * field sets an observable flag, and each flag's observer recomputes isContinueEnabled, which in
 * turn enables or disables the continue button. The phone field is reformatted as the user types,
 * and a guard flag stops the code's own setText calls from re-entering that formatting. On
 * continue, validateForm checks the fields in order, shows the first error it finds, and registers
 * only when signUpCheckResponse already holds the email and password.
 */
package com.app.cheetay.v2.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.cheetay.R
import com.app.cheetay.application.Config
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentAboutYouBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.setOnSynchronousClickListener
import com.app.cheetay.extensions.transformToLoadingState
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.ui.user.UserViewModel
import kotlin.properties.Delegates

class AboutYouFragment: AppSupportFragment() {

    private lateinit var binding: FragmentAboutYouBinding

    // View model shared with the hosting activity
    private val viewModel by lazy {
        // Throws if the fragment is detached, so the first access must come after attach; here
        // that is setUpViews, called from onViewCreated.
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        activity.getViewModelFactory().getViewModel(
            activity,
            UserViewModel::class.java
        )
    }

    /**
     * Set to true around programmatic setText calls so onPhoneNumberTextChange returns early
     * instead of reformatting its own output.
     */
    private var isCustomTextChangeForPhoneNumber = false

    /**
     * Form state tracking fields
     */
    private var isContinueEnabled by Delegates.observable(false) { _, _, newValue ->
        binding.btnContinue.isEnabled = newValue
    }

    /**
     * Each of the three flags combines its new value with the other two, so continue is enabled
     * only when all three are true. Because the observers write to the button, the binding must
     * exist before any flag changes, and only the watchers installed in setUpViews change them.
     */
    private var isFirstNameFilled: Boolean by Delegates.observable(false) { _, _, newValue ->
        this.isContinueEnabled = newValue && this.isLastNameFilled && this.isPhoneFilled
    }

    private var isLastNameFilled: Boolean by Delegates.observable(false) { _, _, newValue ->
        this.isContinueEnabled = newValue && this.isFirstNameFilled && this.isPhoneFilled
    }

    private var isPhoneFilled: Boolean by Delegates.observable(false) { _, _, newValue ->
        this.isContinueEnabled = newValue && this.isFirstNameFilled && this.isLastNameFilled
    }

    /**
     * Fragment overrides
     */
    override fun getViewResourceId() = R.layout.fragment_signup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be assigned here, because setUpViews runs in onViewCreated and reads every field
        // through this binding.
        binding = FragmentAboutYouBinding.inflate(inflater, container, false)
        contentView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Setting up views
     */
    private fun setUpViews() {
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Tests the raw text, so whitespace-only input counts as filled; validateForm
                // trims it and rejects it later.
                this@AboutYouFragment.isFirstNameFilled = editable.toString().isNotEmpty()
            }
        })

        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                this@AboutYouFragment.isLastNameFilled = editable.toString().isNotEmpty()
            }
        })

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                onPhoneNumberTextChange(editable)
            }
        })

        // Returning false leaves the key event unconsumed, so normal key handling continues after
        // the filter has had its chance to adjust the text.
        binding.etPhoneNumber.setOnKeyListener { _, keyCode, _ ->
            filterKeyPressedForPhoneNumber(keyCode)
            false
        }

        if (Config.FeatureToggles.REFER_FRIENDS) {
            binding.etReferralCode.setText(viewModel.getReferralCode())
        }
        // Set whether or not the toggle is on, so the layout always gets a value; the referral
        // field is prefilled only when the toggle is on.
        binding.isReferralEnabled = Config.FeatureToggles.REFER_FRIENDS

        // The click is bound to the view model's showLoader loading state; the Boolean returned by
        // validateForm is ignored here.
        binding.btnContinue.setOnSynchronousClickListener(
            this,
            viewModel.showLoader.transformToLoadingState()
        ) {
            validateForm()
        }
    }

    /**
     * Inserts a space after the first two digits of the phone number
     */
    private fun onPhoneNumberTextChange(editable: Editable?) {
        if (isCustomTextChangeForPhoneNumber) {
            return
        }
        val text = editable.toString()
        // When the third character is not a space, the text is rebuilt as first two characters,
        // space, rest. For example, typing "123" becomes "12 3", and pasting "123456789" becomes
        // "12 3456789", with the cursor moved to the end.
        if (text.length >= 3 && text[2].toString() != " ") {
            isCustomTextChangeForPhoneNumber = true
            val formattedNumber = "${text.substring(0, 2).trim()} ${text.substring(2).trim()}"
            binding.etPhoneNumber.setText(formattedNumber)
            try {
                binding.etPhoneNumber.setSelection(formattedNumber.length)
            } catch (ex: Exception) {
                if (editable != null) {
                    binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.length - 1)
                }
            }
            isCustomTextChangeForPhoneNumber = false
        }
        // Runs on every change, including ones skipped by the formatting branch, so the filled
        // flag always follows the current text.
        isPhoneFilled = editable.toString().isNotEmpty() == true
    }

    /**
     * Removes the separating space together with it when deleting back to two digits
     */
    private fun filterKeyPressedForPhoneNumber(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            val text = binding.etPhoneNumber.text.toString()
            // Acts only on the exact state "12 ", which it turns into "12" with the cursor after
            // the second digit.
            if (text.length == 3 && text[2].toString() == " ") {
                isCustomTextChangeForPhoneNumber = true
                val formattedNumber = text.substring(0, 2)
                binding.etPhoneNumber.setText(formattedNumber)
                binding.etPhoneNumber.setSelection(2)
                isCustomTextChangeForPhoneNumber = false
            }
        }
    }

    /**
     * Validation and handling of form data
     */
    private fun validateForm(): Boolean {
        view?.let {
            it.hideKeyboard()
        }

        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        // Removes all whitespace, so the formatted "12 3456789" becomes the 9-digit "123456789"
        // that the length check below expects.
        val phoneNumber = binding.etPhoneNumber.text.toString().replace("\\s+".toRegex(), "")
        val referralCode = binding.etReferralCode.text.toString().trim()

        if (firstName.isEmpty()) {
            binding.ilFirstName.error = getString(R.string.text_error_first_name)
            return false
        }

        if (lastName.isEmpty()) {
            binding.ilLastName.error = getString(R.string.text_error_last_name)
            return false
        }

        if (phoneNumber.isEmpty()) {
            binding.ilPhoneNumber.error = getString(R.string.text_error_empty_phone)
            return false
        }

        // Exactly 9 digits are required after whitespace is removed; "12 345" fails here with the
        // incomplete-number error.
        if (phoneNumber.length != 9) {
            binding.ilPhoneNumber.error = getString(R.string.text_error_enter_complete_phone)
            return false
        }

        // If no sign-up check response is stored yet, the method returns false without showing any
        // error.
        viewModel.signUpCheckResponse.value?.let {
            val request = RegisterUser(
                firstName,
                lastName,
                it.email,
                getString(R.string.country_code) + phoneNumber,
                null,
                null,
                it.password,
                if (referralCode.isEmpty()) null else referralCode,
                viewModel.getPushId(requireContext())
            )

            // Stores the same country-code-prefixed number that goes into the request, then resets
            // the session before starting registration.
            viewModel.phoneNumber = getString(R.string.country_code) + phoneNumber
            viewModel.resetSession()
            viewModel.registerUser(request)
            return true
        }
        return false
    }

}
