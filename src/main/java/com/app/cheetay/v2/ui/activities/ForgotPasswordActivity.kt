/*
 * Collects an email address or phone number, asks UserViewModel to start a password reset, and
 * opens VerifyCodeActivity once the request succeeds. The submit click validates and extracts the
 * input, stores it in verificationValue and calls forgotPassword. The view model answers through
 * showLoader, which toggles the progress bar, and through statusMessage, whose key 103 events show
 * an alert. Confirming that alert forwards verificationValue only when the event's status is true,
 * so the value has to be stored before the request is sent.
 */
package com.app.cheetay.v2.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.databinding.ActivityForgotPasswordBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.ValidationUtils

class ForgotPasswordActivity : AppSupportActivity() {

    private lateinit var mBinding: ActivityForgotPasswordBinding

    /**
     * Created lazily on first access, which happens in init() after the binding exists.
     */
    private val viewModel: UserViewModel by lazy {
        getViewModel(getViewModelFactory(), this, UserViewModel::class.java)
    }

    /**
     * Holds the extracted input from the last valid submit and is read later, when the success
     * dialog is confirmed.
     */
    var verificationValue = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView<ActivityForgotPasswordBinding>(this, R.layout.activity_forgot_password)

        mBinding.submit.setOnClickListener(onSubmitClickListener())

        setUpToolBar(mBinding.toolbar)
        init()
    }

    private fun init() {

        viewModel.showLoader.observe(this, Observer {
            mBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.statusMessage.observe(this, EventObserver {
            // Only key 103 is handled here; events with any other key cause no action.
            when (it.key) {
                103 -> {
                    val alert = AlertMessageDialog.newInstance(null, it.message, "OK", null, null, it.status, false)
                    alert.showDialog(supportFragmentManager, object : AlertDialogInterface.Callback {
                        override fun onButtonClick(whichButton: Int, vararg result: Any) {
                            // A failed request still shows the dialog, but pressing OK then only
                            // dismisses it.
                            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                // API was success go to verify code.
                                if (it.status) {
                                    val intent = Intent(applicationContext, VerifyCodeActivity::class.java)
                                    intent.putExtra("verification_type", "email")
                                    intent.putExtra("verification_value", verificationValue)
                                    this@ForgotPasswordActivity.startActivity(intent)
                                }
                            }
                        }
                    })
                }
            }
        })

        mBinding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only while the field has text; the format is checked on click,
                // not here.
                mBinding.submit.isEnabled = (mBinding.email.text.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.email.requestFocus()
    }

    private fun onSubmitClickListener(): View.OnClickListener {
        return View.OnClickListener { v ->
            if (!ValidationUtils.isValidEmailAddressOrPhoneNumber((mBinding.email.text.toString().trim()))) {
                mBinding.ilEmail.error = getString(R.string.text_error_valid_email_or_phone)
            } else {
                // The extracted value, not the raw text, is both sent and kept for the verify
                // screen.
                verificationValue = ValidationUtils.extractEmailAddressOrPhoneNumber(mBinding.email.text.toString().trim())
                viewModel.forgotPassword(verificationValue)
                v.hideKeyboard()
            }
        }
    }
}
