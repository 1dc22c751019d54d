/*
 * Shows the signup choices (email signup, login, skip) and a terms and privacy sentence with
 * tappable links, then routes the user onward. Button taps go to UserViewModel, whose string
 * navigation events are mapped to activities here. Once a user is known, from either the user
 * LiveData or a SUCCESS loading state, completeBasicUserFlow sends them to phone verification or
 * the dashboard and finishes this screen. onCreate binds the views first, then registers every
 * observer, and only then calls viewModel.start().
 */
package com.app.cheetay.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.databinding.ActivitySignupOptionsBinding
import com.app.cheetay.extensions.doFullScreen
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.User
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.NavigationUtils
import com.app.cheetay.core.AppSupportActivity

class SignupOptionsActivity : AppSupportActivity() {

    private lateinit var mBinding: ActivitySignupOptionsBinding

    /**
     * Created on first access, which happens in setUpObservers, so the factory runs after the
     * binding exists.
     */
    private val viewModel: UserViewModel by lazy {
        getViewModel(getViewModelFactory(this), UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup_options)

        setUpViews()
        // Observers are registered before start() so whatever start() posts already has listeners
        // attached.
        setUpObservers()
        viewModel.start()
    }

    private fun setUpObservers() {
        viewModel.errorMessage.observe(this, EventObserver {
            // Skips the dialog when the activity is already closing.
            if (!isFinishing) {
                AlertMessageDialog.newInstance(
                    message = it, positiveButtonText = getString(R.string.ok)
                ).showDialog(supportFragmentManager)
            }
        })

        viewModel.navigate.observe(this, EventObserver {
            // Strings not listed are ignored. None of these branches finish this activity, so it
            // stays on the back stack, and NAVIGATE_TO_SIGNUP_OPTIONS opens a second instance of
            // this same screen.
            when (it) {
                "NAVIGATE_TO_SIGNUP_OPTIONS" -> {
                    startActivity(Intent(this, SignupOptionsActivity::class.java))
                }
                "NAVIGATE_TO_SIGNUP_EMAIL" -> {
                    startActivity(Intent(this, SignupWithEmailActivity::class.java))
                }
                "NAVIGATE_TO_VERIFY_EMAIL" -> {
                    startActivity(Intent(this, VerifyPhoneActivity::class.java))
                }
                "NAVIGATE_TO_LOGIN" -> {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        })

        viewModel.user.observe(this, object : Observer<User?> {
            override fun onChanged(user: User?) {
                // A null user is ignored; only a non-null value moves the flow on.
                user?.let {
                    completeBasicUserFlow()
                }
            }
        })

        viewModel.apiLoadingState.observe(this, object : Observer<Constants.LOADING_STATE?> {
            override fun onChanged(loadingState: Constants.LOADING_STATE?) {
                // SUCCESS goes through completeBasicUserFlow too, which does nothing unless user
                // already holds a value; other states, including null, do nothing.
                if (loadingState == Constants.LOADING_STATE.SUCCESS) {
                    completeBasicUserFlow()
                } else if (loadingState == Constants.LOADING_STATE.FAILURE) {
                    Toast.makeText(getContext(), viewModel.generalErrorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setUpViews() {
        doFullScreen(mBinding.root, makeStatusBarTransparent = true)
        setUpTermsAndConditionsText()

        mBinding.login.setOnClickListener {
            viewModel.navigateToLogin()
        }

        mBinding.btnEmailSignup.setOnClickListener {
            viewModel.navigateToSignUpEmail()
        }

        // Bypasses the view model and opens the dashboard with isSkipping set, without finishing
        // this screen.
        mBinding.skip.setOnClickListener {
            NavigationUtils.getInstance()
                .startDashboardActivity(this, isSkipping = true)
        }
    }

    private fun setUpTermsAndConditionsText() {
        val tandC = getString(R.string.terms_and_conditions)
        val pp = getString(R.string.privacy_policy)

        val byProceedingText =
            getString(R.string.by_proceeding, tandC, pp)

        val tvText = SpannableStringBuilder(byProceedingText)

        val tandCClickSpan = getTermsClickableSpan()
        val privacyPolicyClickSpan = getPrivacyClickableSpan()

        // indexOf finds the first occurrence. For example, if the formatted text were "Accept
        // Terms and Privacy" and tandC were "Terms", the index is 7 and the span covers 7 up to
        // 12.
        val tandCIndex = byProceedingText.indexOf(tandC)
        val ppIndex = byProceedingText.indexOf(pp)

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        tvText.setSpan(
            tandCClickSpan,
            tandCIndex,
            tandCIndex + tandC.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvText.setSpan(
            privacyPolicyClickSpan,
            ppIndex,
            ppIndex + pp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.tvByProceeding.text = tvText
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mBinding.tvByProceeding.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getTermsClickableSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                NavigationUtils.getInstance()
                    .openTermsAndCondition(this@SignupOptionsActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call applies ClickableSpan's default link styling, including the
                // underline; only the color is then replaced with gray.
                super.updateDrawState(ds)
                ds.color =
                    ContextCompat.getColor(
                        this@SignupOptionsActivity,
                        R.color.sub_text_color_gray
                    )
            }
        }
    }

    private fun getPrivacyClickableSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                NavigationUtils.getInstance()
                    .openPrivacyPolicy(this@SignupOptionsActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ContextCompat.getColor(
                        this@SignupOptionsActivity,
                        R.color.sub_text_color_gray
                    )
            }
        }
    }

    private fun completeBasicUserFlow() {
        // Reads the current user rather than a passed value, so both observer paths share one
        // decision. An unverified phone goes through the view model's navigation, otherwise the
        // dashboard opens with true as its second argument; either way this screen finishes and
        // leaves the back stack.
        viewModel.user.value?.let { user ->
            if (!user.isPhoneVerified) {
                viewModel.navigateToVerifyPhone()
            } else {
                NavigationUtils.getInstance().startDashboardActivity(this, true)
            }
            finish()
        }
    }
}
