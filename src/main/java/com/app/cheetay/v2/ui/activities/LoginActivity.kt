/*
 * Reads the credentials, validates them locally and sends a login body through UserViewModel. It
 * then reacts to the view model's loader, error and user LiveData. A non-null user ends the
 * screen: an unverified phone goes to VerifyPhoneActivity, otherwise the dashboard opens unless
 * the in-app flag is set. The view model is created lazily, first in onCreate when the observers
 * attach.
 */
package com.app.cheetay.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.NavigationUtils
import com.app.cheetay.v2.utils.ValidationUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * Logs in with an email or phone number and a password. Started with "In_app_login" from inside
 * the app, it returns to the calling screen instead of opening the dashboard.
 */
class LoginActivity : AppSupportActivity() {

    private val viewModel: UserViewModel by lazy {
        getViewModel(getViewModelFactory(), this, UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<View>(R.id.login).setOnClickListener(::onLoginClick)
        findViewById<View>(R.id.forgot_password).setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        // The progress bar's visibility follows showLoader directly.
        viewModel.showLoader.observe(this) { findViewById<View>(R.id.progress_bar).isVisible = it }
        viewModel.errorMessage.observe(this, EventObserver {
            // Each error message opens an alert whose only button is OK.
            AlertMessageDialog.newInstance(message = it, positiveBtnText = getString(R.string.ok))
                .showDialog(supportFragmentManager)
        })
        // The profile fetched after a successful login arrives here.
        viewModel.user.observe(this) { user ->
            if (user == null) return@observe
            if (!user.isPhoneVerified)
                startActivity(Intent(this, VerifyPhoneActivity::class.java))
            else if (!getBooleanExtra("In_app_login"))
                NavigationUtils.getInstance().startDashboardActivity(this, true)
            // Runs for every non-null user. In the in-app flow no new screen starts, so the user
            // returns to the screen that opened the login.
            finish()
        }
    }

    /**
     * Stops at the first invalid field and shows its error; only a valid form is sent.
     */
    private fun onLoginClick(view: View) {
        // The name is trimmed before validation; the password is used as typed, so spaces count
        // toward it.
        val userName = findViewById<EditText>(R.id.email).text.toString().trim()
        val password = findViewById<EditText>(R.id.password).text.toString()
        // Example: "abc" fails this check, so only il_email gets an error even when the password
        // is empty too.
        if (!ValidationUtils.isValidEmailAddressOrPhoneNumber(userName)) {
            findViewById<TextInputLayout>(R.id.il_email).error = getString(R.string.text_error_valid_email_or_phone)
        } else if (password.isEmpty()) {
            findViewById<TextInputLayout>(R.id.il_password).error = getString(R.string.text_error_empty_password)
        } else {
            view.hideKeyboard()
            viewModel.loginUser(
                viewModel.getLoginBody(ValidationUtils.extractEmailAddressOrPhoneNumber(userName), password) {
                    viewModel.getPushId(this)
                },
                false
            )
        }
    }
}
