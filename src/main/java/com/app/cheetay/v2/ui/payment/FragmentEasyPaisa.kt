/*
 * Collects an email address and a phone number for an EasyPaisa payment and checks both fields.
 * When both are valid, it hands them back to the calling activity as an EasyPaisaRequestInfo in an
 * OK result and then finishes that activity.
 */
package com.app.cheetay.v2.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.adjustPrefixBounds
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.prefixInclusiveText
import com.app.cheetay.v2.models.easypaisa.EasyPaisaRequestInfo
import com.app.cheetay.v2.utils.ValidationUtils
import kotlinx.android.synthetic.main.fragment_easy_paisa_payment.*

class FragmentEasyPaisa : AppSupportFragment() {

    override fun getViewResourceId() = R.layout.fragment_easy_paisa_payment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        phone_input_layout.adjustPrefixBounds()
    }

    private fun setupListeners() {
        btn_next.setOnClickListener {
            if (validateViews()) {
                view?.hideKeyboard()
                val intent = Intent()
                // The caller reads the result under the "EXTRA_EASY_PAISA_INFO" key, so that key
                // must match on both sides. The email is trimmed before it is sent.
                intent.putExtra(
                    "EXTRA_EASY_PAISA_INFO", EasyPaisaRequestInfo(
                        phoneNumber = phone_input_layout.prefixInclusiveText(),
                        email = email_input_text.text.toString().trim()
                    )
                )
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    private fun validateViews(): Boolean {
        var isValid = true
        // Both fields are always checked, even after the first one fails, so every error shows at
        // once.
        if (!ValidationUtils.isValidEmailAddress(email_input_text.text.toString())) {
            email_input_layout.error = getString(R.string.label_valid_email)
            isValid = false
        } else {
            // Clearing the error removes a message left over from an earlier failed attempt.
            email_input_layout.error = null
        }

        // The phone number is checked in the same prefix-inclusive form that is sent in the
        // result.
        if (!ValidationUtils.isValidPhoneNumber(phone_input_layout.prefixInclusiveText())) {
            phone_input_layout.error = getString(R.string.label_valid_phone)
            isValid = false
        } else {
            phone_input_layout.error = null
        }

        return isValid
    }

    companion object {
        fun newInstance(): FragmentEasyPaisa {
            return FragmentEasyPaisa()
        }
    }
}
