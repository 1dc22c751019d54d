/*
 * Runs the email sign-up flow by observing a UserViewModel and reacting to its LiveData streams.
 * Navigation events put SignUpFragment or AboutYouFragment into the container and set the matching
 * toolbar. The loader, error and referral-API streams drive the progress bar, an alert dialog and
 * a toast. When a user value arrives, the activity either asks new social users for a referral
 * code or routes to phone verification, code verification or the dashboard, then finishes.
 * setUpObservers runs before replaceSignUpFragment, so the navigation observer is already attached
 * when the first event is posted.
 */
package com.app.cheetay.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.Config
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.ActivitySignupWithEmailBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.fragments.AboutYouFragment
import com.app.cheetay.v2.ui.fragments.SignUpFragment
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.NavigationUtils
import kotlinx.android.synthetic.main.dialog_add_referral.view.referralCode

class SignupWithEmailActivity : AppSupportActivity() {

    private lateinit var mBinding: ActivitySignupWithEmailBinding

    /**
     * The view model is built on first access through getViewModel, with this activity as its
     * owner.
     */
    internal val viewModel: UserViewModel by lazy {
        getViewModel(this.getViewModelFactory(), this, UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup_with_email)

        setUpObservers()

        // The first screen comes from a navigate event rather than a direct fragment transaction;
        // filterNavigationEvents performs the replace.
        viewModel.replaceSignUpFragment()
    }

    private fun setUpObservers() {
        observeNavigation()
        observeLoader()
        observeUser()
        observeReferralApi()
        observeErrorMessage()
    }

    private fun observeNavigation() {
        // The handler receives the navigation name as a string, and names matching neither branch
        // are ignored.
        viewModel.navigate.observe(this, EventObserver(::filterNavigationEvents))
    }

    private fun observeLoader() {
        with(viewModel.showLoader) {
            observe(
                this@SignupWithEmailActivity,
                Observer {
                    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                    mBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                }
            )
        }
    }


    private fun observeErrorMessage() = with(viewModel) {

        errorMessage.observe(this@SignupWithEmailActivity, EventObserver {
            // The event payload becomes the dialog body, with a single OK button.
            if (applicationContext != null) {
                AlertMessageDialog.newInstance(
                    body = it,
                    positiveBtnText = getString(R.string.ok)
                ).showDialog(supportFragmentManager)
            }
        })
    }

    private fun observeUser() {
        viewModel.user.observe(this, Observer {
            // Null user values are ignored, so clearing the user never triggers routing.
            if (it == null) return@Observer

            // The referral dialog needs all three conditions: a social login, a new account and
            // the REFER_FRIENDS toggle. For example, a new email sign-up goes straight to
            // completeBasicUserFlow.
            if (it.isSocialUser && it.isNewUser && Config.FeatureToggles.REFER_FRIENDS)
                showSocialReferralDialog()
            else
                completeBasicUserFlow()
        })
    }

    private fun observeReferralApi() {
        with(viewModel) {
            apiLoadingState.observe(this@SignupWithEmailActivity, Observer {
                when (it) {
                    // Only FAILURE shows feedback; every other loading state falls into the empty
                    // branch.
                    Constants.LOADING_STATE.FAILURE -> {
                        Toast.makeText(
                            this@SignupWithEmailActivity,
                            generalErrorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * onBackPressed resets the toolbar using the "REPLACE_SIGN_UP_FRAGMENT" name, so these names
     * must match those in updateToolbarTitleAndIcon.
     */
    private fun filterNavigationEvents(navigationName: String) {
        when (navigationName) {
            "REPLACE_SIGN_UP_FRAGMENT" -> {
                updateToolbarTitleAndIcon(navigationName)
                replaceFragmentInActivity(SignUpFragment(), R.id.container)
            }

            "REPLACE_ABOUT_YOU_FRAGMENT" -> {
                updateToolbarTitleAndIcon(navigationName)
                // This replace passes the class name as a tag, while the sign-up replace passes
                // none.
                replaceFragmentInActivity(
                    AboutYouFragment(),
                    R.id.container,
                    AboutYouFragment::class.java.name
                )
            }
        }
    }

    private fun updateToolbarTitleAndIcon(navigationName: String) {
        when (navigationName) {
            "REPLACE_SIGN_UP_FRAGMENT" -> {
                // The close icon marks the first screen, and the back arrow marks About You. An
                // unknown name leaves the toolbar unchanged.
                setUpToolBar(mBinding.toolbar, R.drawable.ic_close_black_24dp)
                setToolbarTitle(getString(R.string.sign_up))
            }

            "REPLACE_ABOUT_YOU_FRAGMENT" -> {
                setUpToolBar(mBinding.toolbar, R.drawable.ic_arrow_back_black)
                setToolbarTitle(getString(R.string.about_you))
            }
        }
    }

    private fun completeBasicUserFlow() {
        // The current user is read again here. If it is null, nothing happens and the activity
        // stays open.
        viewModel.user.value?.let {
            if (!it.isPhoneVerified) {
                // An unverified social user enters a number on VerifyPhoneActivity. An unverified
                // email user gets a code sent to viewModel.phoneNumber.
                if (it.isSocialUser)
                    moveToPhoneVerification()
                else
                    moveToCodeVerification(viewModel.phoneNumber)
            } else
                NavigationUtils.getInstance().startDashboardActivity(this, true)
            // finish runs after any of the three routes, so back from the next screen does not
            // return here.
            finish()
        }
    }

    private fun showSocialReferralDialog() {
        // The view is inflated with a null parent because the dialog supplies its own container.
        val dialogLayout = getActivity().layoutInflater.inflate(R.layout.dialog_add_referral, null)
        val referralCode: String? = SessionRepository.getInstance().referralCode

        // A stored referral code, if present, pre-fills the field.
        referralCode?.let {
            dialogLayout.referralCode.setText(it)
        }

        val builder = AlertDialog.Builder(getContext()).apply {
            setTitle(getString(R.string.title_add_referral))
            setView(dialogLayout)
            // The dialog is not cancelable, so the user must answer Yes or No.
            setCancelable(false)
            // The button listeners start as null and are replaced in the show listener. The
            // default handler would always dismiss, while the replacement keeps the dialog open
            // when the field is empty. The buttons only exist once the dialog is shown.
            setPositiveButton(getString(R.string.yes), null)
            setNegativeButton(getString(R.string.no), null)
        }

        val alertDialog = builder.create().apply {
            setOnShowListener {
                val button = getButton(AlertDialog.BUTTON_POSITIVE)
                val cancelButton = getButton(AlertDialog.BUTTON_NEGATIVE)

                button.setOnClickListener {
                    if (dialogLayout.referralCode.text.isNullOrEmpty())
                        Toast.makeText(
                            this@SignupWithEmailActivity.getContext(),
                            getString(R.string.msg_no_referral_added),
                            Toast.LENGTH_SHORT
                        ).show()
                    else {
                        // The code is trimmed before it is sent, and the dialog closes only after
                        // a non-empty entry.
                        viewModel.acceptReferralSocial(dialogLayout.referralCode.text.toString().trim())
                        dismiss()
                    }
                }

                cancelButton.setOnClickListener {
                    // No declines through the view model and closes the dialog.
                    viewModel.rejectReferralCode()
                    dismiss()
                }
            }
        }
        alertDialog.show()
    }

    private fun moveToCodeVerification(phone: String?) {
        startActivity(Intent(applicationContext, VerifyCodeActivity::class.java).apply {
            // The extras carry the type "phone" and the number, which may be null.
            putExtra("verification_type", "phone")
            putExtra("verification_value", phone)
        })
    }

    private fun moveToPhoneVerification() {
        startActivity(Intent(this, VerifyPhoneActivity::class.java))
    }

    override fun onBackPressed() {
        // Popping the back stack returns to the sign-up screen, so the toolbar is reset to that
        // state. With an empty stack, the default back press closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            updateToolbarTitleAndIcon("REPLACE_SIGN_UP_FRAGMENT")
        } else {
            super.onBackPressed()
        }
    }
}
