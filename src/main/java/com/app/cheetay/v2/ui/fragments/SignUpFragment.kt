/*
 * Drives a sign-up screen that takes an email and password or a Facebook or Google sign-in, and
 * hands each result to a UserViewModel obtained from the hosting activity. Three observable flags
 * track whether each text field holds text, and together they enable the sign-up button. Pressing
 * the button runs local validation before the view model is asked to check the sign-up. Facebook
 * results come back through onActivityResult into a CallbackManager whose callback is registered
 * in onCreate. Google results return through an activity result launcher, after which a token is
 * fetched off the main thread with RxJava and passed on.
 */
package com.app.cheetay.v2.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.app.cheetay.R
import com.app.cheetay.communication.models.SignUpCheckRequest
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentSignupBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.setOnSynchronousClickListener
import com.app.cheetay.extensions.transformToLoadingState
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.utils.Constant
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.activities.LoginActivity
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.ValidationUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.properties.Delegates

import timber.log.Timber

class SignUpFragment : AppSupportFragment() {
    companion object {
        /**
         * The scope string given to GoogleAuthUtil.getToken in retrieveGoogleAuthToken; the
         * "oauth2:" prefix asks for an OAuth2 access token covering the listed scopes.
         */
        const val SCOPES = "oauth2:profile email"
    }
    private lateinit var binding: FragmentSignupBinding
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var callbackManager: CallbackManager
    /**
     * Holds only the latest Google token subscription, because each sign-in replaces it. It stays
     * uninitialized until the first Google sign-in, which is why onDetach checks isInitialized.
     */
    private lateinit var disposable: Disposable

    // Shared with the hosting activity
    private val viewModel: UserViewModel by lazy {
        // Resolving the activity lazily means the first access must come after attach, or this
        // throws. The first use is in setUpViews or a login callback, both of which run after
        // attach.
        val fragmentActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(fragmentActivity.viewModelFactory, fragmentActivity, UserViewModel::class.java)
    }
    private val contract = ActivityResultContracts.StartActivityForResult()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. A cancelled or failed sign-in yields a failed task,
     * which handleGoogleSignInResults reports.
     */
    private val googleResultLauncher = registerForActivityResult(contract) { result ->

        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        handleGoogleSignInResults(task)

    }

    /**
     * Each flag's observer combines its own new value with the other two current flags. For
     * example, with email and password filled and the re-entry field empty, typing one character
     * there sets this flag true and enables the button.
     */
    var isEmailFilled: Boolean by Delegates.observable(false) { _, _, isFilled ->
        isSignUpEnabled = isFilled && isPassFilled && isRePassFilled
    }
        private set

    var isPassFilled: Boolean by Delegates.observable(false) { _, _, isFilled ->
        isSignUpEnabled = isFilled && isEmailFilled && isRePassFilled
    }
        private set

    var isRePassFilled: Boolean by Delegates.observable(false) { _, _, isFilled ->
        isSignUpEnabled = isFilled && isEmailFilled && isPassFilled
    }
        private set

    /**
     * The observer writes to binding, so this may only change after onCreateView has inflated it.
     * The text watchers added in setUpViews meet that rule. The observer also fires when the value
     * does not change.
     */
    private var isSignUpEnabled: Boolean by Delegates.observable(false) { _, _, isEnable ->
        binding.btnSignUp.isEnabled = isEnable
    }

    override fun getViewResourceId(): Int = R.layout.fragment_signup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be created before initFbCallBack registers against it. onActivityResult also
        // forwards into it.
        callbackManager = CallbackManager.Factory.create()
        initFbCallBack()

        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        val view = binding.root
        // Hands the inflated root to the base class's contentView as well as returning it.
        contentView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
    }

    private fun setUpViews() {

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This check does not trim, so a field holding only spaces counts as filled and
                // enables the button. validateForm trims and then rejects it.
                isEmailFilled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etpassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isPassFilled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etRePassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isRePassFilled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tvLogin.setOnClickListener {
            moveToLogin()
        }

        binding.tvFbLogin.setOnClickListener {
            requestFacebookLogin()
        }

        binding.tvGoogleLogin.setOnClickListener {
            requestGoogleLogin()
        }

        // The click lambda returns validateForm's result, which is true only when a sign-up check
        // was actually sent.
        binding.btnSignUp.setOnSynchronousClickListener(this, viewModel.showLoader.transformToLoadingState()) {
            validateForm()
        }
    }

    /**
     * Checks the fields in order and stops at the first one that fails, setting that field's
     * layout error and moving focus there. For example, a valid email with an empty password
     * reports the empty-password error and never reaches the match check.
     */
    private fun validateForm(): Boolean {
        view?.hideKeyboard()
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etpassword.text.toString().trim()
        val rePassword = binding.etRePassword.text.toString().trim()

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.ilEmail.error = getString(R.string.text_error_valid_email)
            binding.etEmail.requestFocus()
        } else if (password.isEmpty()) {
            binding.ilPassword.error = getString(R.string.text_error_empty_password)
            binding.etpassword.requestFocus()
        } else if (!ValidationUtils.isValidPassword(password)) {
            binding.ilPassword.error = getString(R.string.password_length)
            binding.etpassword.requestFocus()
        } else if (password != rePassword) {
            binding.ilRePassword.error = getString(R.string.text_error_match_password)
            binding.etRePassword.requestFocus()
        } else {
            // The trimmed values are sent, so surrounding spaces on either password do not count
            // toward the match.
            viewModel.doSignUpCheck(SignUpCheckRequest(email, password, rePassword))
            return true
        }
        return false
    }

    private fun initFbCallBack() {
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                // Uses the same view model entry as the Google path, with the token string and
                // Constant.FACEBOOK in place of Constant.GOOGLE.
                override fun onSuccess(loginResult: LoginResult) {
                    viewModel.loginSocialUser(
                        requireContext(),
                        loginResult.accessToken.token,
                        Constant.FACEBOOK
                    )
                }

                override fun onCancel() {
                    Timber.e("Facebook Login Cancelled")
                }

                override fun onError(exception: FacebookException) {
                    // On an authorization error with a current token, clears the Facebook session
                    // held by LoginManager before the failure dialog is shown.
                    if (exception is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                    val alertDialog = AlertMessageDialog.newInstance(
                        getString(R.string.login_failure),
                        getString(R.string.msg_facebook_login_failure),
                        getString(R.string.ok)
                    )
                    alertDialog.showDialog(childFragmentManager)
                }
            })
    }

    private fun requestFacebookLogin() {
        // Set permissions
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A Facebook login started with this fragment reports back here. Forwarding to
        // callbackManager is what triggers the callbacks set up in initFbCallBack; without this
        // line, none of them would fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestGoogleLogin() {
        googleResultLauncher.launch(mGoogleSignInClient.signInIntent)
    }

    private fun handleGoogleSignInResults(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the task failed, which sends control to the catch
            // below.
            val account = completedTask.getResult(ApiException::class.java)
            var email: String? = ""
            // A missing account or email shows the failure dialog and skips the token request.
            if (account?.email == null) {
                showGoogleLoginFailed()
            } else {
                email = account.email

                // GoogleAuthUtil.getToken blocks and must not run on the main thread, so it is
                // subscribed on the io scheduler. The result is observed on the main thread
                // because loginSocialUser and the dialog use the context and views.
                disposable = retrieveGoogleAuthToken(email.orEmpty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ token ->
                        viewModel.loginSocialUser(
                            requireContext(), token, Constant.GOOGLE
                        )
                    }, {
                        showGoogleLoginFailed()
                    })
            }
        } catch (e: ApiException) { // The ApiException status code indicates the detailed failure reason. Please refer to the GoogleSignInStatusCodes class reference for more information.
            showGoogleLoginFailed()
        }
    }

    private fun retrieveGoogleAuthToken(accountName: String): Single<String> =
        Single.create<String>() {
            try {
                val token: String = GoogleAuthUtil.getToken(
                    requireContext(), // Context context,
                    accountName, // String accountName,
                    SCOPES // String scope
                )
                if (!it.isDisposed) {
                    it.onSuccess(token)
                }
            } catch (exp: Exception) {
                if (!it.isDisposed) {
                    it.onError(exp)
                }
            }
        }

    /**
     * Shared by all three Google failure paths: a missing email, a token error and an
     * ApiException. The dialog is shown on childFragmentManager.
     */
    private fun showGoogleLoginFailed() {
        val alertDialog = AlertMessageDialog.newInstance(
            getString(R.string.login_failure),
            getString(R.string.msg_google_login_failure),
            getString(R.string.ok)
        )
        alertDialog.showDialog(childFragmentManager)
    }

    private fun moveToLogin() {
        activity?.let {
            // Finishing the host after starting LoginActivity keeps back navigation from returning
            // to sign-up. Nothing happens if the fragment is detached.
            startActivity((Intent(it, LoginActivity::class.java)))
            it.finish()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Disposing here stops a pending token result from calling requireContext after detach,
        // which would throw.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
    }
}
