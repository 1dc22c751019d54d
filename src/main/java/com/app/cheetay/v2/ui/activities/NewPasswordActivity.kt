/*
 * Lets a user set a new password after verification: the verification value and OTP code come from
 * the launching intent, and the save button is enabled only while both password fields hold text.
 * On click, the input is checked and a reset request is sent through UserViewModel. The view
 * model's loader flag shows or hides the progress bar, and its status events with key 107 open a
 * dialog whose button leads to login when the response succeeded. onCreate must inflate the
 * binding before setUpViews and setUpObservers run, since both read mBinding.
 */
package com.app.cheetay.v2.ui.activities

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
import com.app.cheetay.databinding.ActivityNewPasswordBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.SimpleAPIResponse
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.ValidationUtils

class NewPasswordActivity : AppSupportActivity() {
    private lateinit var mBinding: ActivityNewPasswordBinding
    private val viewModel: UserViewModel by lazy {
        getViewModel(getViewModelFactory(this), this, UserViewModel::class.java)
    }
    /**
     * These start as empty strings, but getStringExtra can set them to null when the extra is
     * missing, and the click handler then stops before sending any request.
     */
    private var verificationValue: String? = ""
    private var otpCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_password)

        // The null check on extras means an intent without extras leaves both values as empty
        // strings instead of null.
        if (intent.extras != null) {
            verificationValue = intent.getStringExtra("verification_value")
            otpCode = intent.getStringExtra("otp_code")
        }

        setUpViews()
        setUpObservers()
    }

    //region Set up Views
    private fun setUpViews() {
        setUpToolBar(mBinding.toolbar, R.drawable.ic_arrow_back_black)
        mBinding.save.setOnClickListener(onSavePasswordClickListener())

        mBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Both watchers recompute the button state after every edit, so it follows whichever
            // field changed last.
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        })

        mBinding.rePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        })
        mBinding.password.requestFocus()
    }

    private fun updateSaveButtonState() {
        // For example, password "abc" with an empty re-entry gives false, and the button stays
        // disabled until the second field gets a character.
        mBinding.save.isEnabled =
            mBinding.password.text.toString().isNotEmpty() && mBinding.rePassword.text.toString()
                .isNotEmpty()
    }

    //endregion

    //region set up Observers
    private fun setUpObservers() {
        observeLoader()
        observeStateMessage()
    }

    private fun observeLoader() {
        viewModel.showLoader.observe(this, Observer {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            mBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun observeStateMessage() {
        viewModel.statusMessage.observe(this, EventObserver {
            // Only key 107 is handled, and every other status key is ignored here.
            when (it.key) {
                // status key reported after a password reset
                107 -> showResetSuccessful(it)
            }
        })
    }

    private fun showResetSuccessful(response: SimpleAPIResponse) {
        val alertMessageDialog: AlertMessageDialog = AlertMessageDialog.newInstance(
            message = response.message,
            positiveText = getString(R.string.ok),
            showCrossButton = false
        )
        alertMessageDialog.showDialog(supportFragmentManager, object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: Array<Any?>) {
                    // Only button -1 acts, and only when response.status is true, so a failed
                    // reset keeps the user on this screen.
                    when (whichButton) {
                        -1 -> {
                            if (response.status) moveToLogin()
                        }
                    }
                }
            })
    }

    private fun moveToLogin() {
        val intent = Intent(applicationContext, LoginActivity::class.java)
        // With CLEAR_TOP, an existing LoginActivity in the task has the activities above it
        // removed, and finish() also drops this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
    //endregion

    //region Save Password Click Listener
    private fun onSavePasswordClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val password = mBinding.password.text.toString()
            val passwordRetyped = mBinding.rePassword.text.toString()

            // The branches run in order and only the first failing one sets an error, so an empty
            // password shows the empty-password message, not the length message.
            when {
                password.isEmpty() -> {
                    mBinding.ilPassword.error = getString(R.string.text_error_empty_new_password)
                }

                !ValidationUtils.isValidPassword(password) -> {
                    mBinding.ilPassword.error = getString(R.string.password_length)
                }

                password != passwordRetyped -> {
                    mBinding.ilRePassword.error = getString(R.string.text_error_match_password)
                }

                else -> {
                    val requestBody = HashMap<String, String>()
                    // A null verification value or OTP returns from the listener, so nothing is
                    // sent and the keyboard stays open.
                    requestBody["email_or_phone"] = verificationValue ?: return@OnClickListener
                    requestBody["new_password"] = mBinding.password.text.toString()
                    requestBody["otp_pin"] = otpCode ?: return@OnClickListener
                    viewModel.resetPassword(requestBody)
                    // The keyboard is hidden only after the request has been handed to the view
                    // model.
                    hideKeyboard(it)
                }
            }
        }
    }
    //endregion
}
