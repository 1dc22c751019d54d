/*
 * Collects a phone number, asks UserViewModel to send a verification code, and opens
 * VerifyCodeActivity once the user confirms the result dialog. onCreate inflates the binding
 * first, then wires the views and observers, because both steps read mBinding. The Continue button
 * is enabled only while the field has text, and the keyboard's Done action goes through the same
 * click handler. LiveData from the view model drives the progress bar and the status dialog. A
 * one-shot RxBus subscription logs the user out on an authorization error, and onDestroy disposes
 * it.
 */
package com.app.cheetay.v2.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.RxBus
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.ActivityVerifyPhoneBinding
import com.app.cheetay.extensions.clearActivityStack
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.SimpleAPIResponse
import com.app.cheetay.v2.ui.user.UserViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class VerifyPhoneActivity : AppSupportActivity() {

    private lateinit var mBinding: ActivityVerifyPhoneBinding
    /**
     * Created lazily on first access, which happens inside setupObserver during onCreate.
     */
    private val viewModel: UserViewModel by lazy {
        getViewModel(getViewModelFactory(this), this, UserViewModel::class.java)
    }
    /**
     * Holds the RxBus subscription so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone)

        // mBinding must be assigned before these calls, since both read it.
        setUpViews()
        setupObserver()
    }

    private fun setUpViews() {
        setUpToolBar(mBinding.toolbar)

        mBinding.continueButton.setOnClickListener { onClickContinue(it) }
        mBinding.etPhoneNumber.requestFocus()

        mBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked here. The length rule lives in onClickContinue, so
                // four typed digits still enable the button and fail there.
                mBinding.continueButton.isEnabled = s.toString().isNotEmpty()
            }
        })

        mBinding.etPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinding.continueButton.performClick()
            } else {
                false
            }
        }
    }

    private fun setupObserver() {
        observeLoader()
        observeStatus()
        observeAuthentication()
    }

    private fun observeLoader() {
        viewModel.showLoader.observe(this, Observer {
            mBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun observeStatus() {
        viewModel.statusMessage.observe(this, EventObserver { response ->
            when (response.key) {
                // Only status key 104 is handled, and every other key is ignored. The dialog is
                // cancelable only when the response succeeded.
                104 ->
                    AlertMessageDialog.newInstance(
                        message = response.message,
                        positiveText = getString(R.string.ok),
                        isCancelable = response.status
                    ).showDialog(supportFragmentManager, object : AlertDialogInterface.Callback {
                        override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                            // Only the positive button leads on, and moveToOtpScreen checks status
                            // again, so a failed response just closes the dialog.
                            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                moveToOtpScreen(response)
                            }
                        }
                    })
            }
        })
    }

    private fun moveToOtpScreen(response: SimpleAPIResponse) {
        // When status is false, nothing happens.
        if (response.status) {
            mBinding.continueButton.hideKeyboard()
            // The number is re-read from the field at this moment, so text edited while the dialog
            // was open is what gets passed, not necessarily the number the code was sent to.
            startActivity(Intent(applicationContext, VerifyCodeActivity::class.java).apply {
                putExtra("verification_type", "phone")
                putExtra(
                    "verification_value",
                    getString(R.string.country_code) + mBinding.etPhoneNumber.text.toString().trim()
                )
            })
        }
    }

    /**
     * Disposable for session expired
     */
    private fun observeAuthentication() = disposables.add(
        RxBus.getEventStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter(AuthErrorPredicate)
            .take(1)
            .subscribe {
                // take(1) ends the subscription after the first matching event. This runs at most
                // once per activity, and the event is consumed silently if nobody is logged in.
                if (SessionRepository.getInstance().isUserLoggedIn()) {
                    viewModel.logoutUser()
                    moveToSignUpOptions()
                    showForceLogout()
                }
            }
    )

    private fun moveToSignUpOptions() {
        mBinding.continueButton.hideKeyboard()
        // clearActivityStack must act on the intent before startActivity for it to affect this
        // launch.
        val intent = Intent(this, SignupOptionsActivity::class.java)
        clearActivityStack(intent)
        startActivity(intent)
    }

    private fun showForceLogout() {
        Toast.makeText(this, R.string.info_message_force_logout, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Cleared before super, so the RxBus callback cannot run against a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Leaving by Back resets the session repository before the activity finishes.
        SessionRepository.getInstance().reset()
        super.onBackPressed()
    }

    private fun onClickContinue(v: View) {
        v.hideKeyboard()
        // The trimmed input must be exactly nine characters, not necessarily digits. The country
        // code resource is then prepended, so nine entered characters become the country code
        // followed by those nine.
        if (mBinding.etPhoneNumber.text.toString().trim().length == 9) {
            viewModel.sendVerificationOTP(
                resendCode = false,
                phoneNumber = getString(R.string.country_code) + mBinding.etPhoneNumber.text.toString().trim()
            )
        } else {
            // Nothing here clears this error later, so it stays visible after further edits.
            mBinding.ilPhoneNumber.error = getString(R.string.text_error_enter_complete_phone)
        }
    }
}
