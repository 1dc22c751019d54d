/*
 * Takes a one-time code sent to an email or phone number, submits it through UserViewModel, and
 * reacts to the result. onCreate reads the target and its type from the launching intent, starts a
 * resend countdown, sizes the code boxes, attaches observers and asks Play services to watch for
 * an incoming SMS. A matching SMS opens a consent prompt, and the returned text is searched for a
 * digit run of the right length, which is typed into the code view; a full code enables Submit.
 * Submit and resend both branch on whether the type is phone, and status events from the view
 * model decide between showing an alert, opening NewPasswordActivity or going to the dashboard.
 */
package com.app.cheetay.v2.ui.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.databinding.ActivityVerifyCodeBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.NavigationUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Keeps the countdown and the SMS receiver in nullable fields so onDestroy can cancel or
 * unregister whichever one is still live.
 */
class VerifyCodeActivity : AppSupportActivity() {
    private lateinit var mBinding: ActivityVerifyCodeBinding

    companion object {
        const val KEY_VERIFICATION_VALUE = "verification_value"
        const val KEY_VERIFICATION_TYPE = "verification_type"
        const val KEY_VERIFICATION_TYPE_EMAIL = "email"
        const val KEY_VERIFICATION_TYPE_PHONE = "phone"
        /**
         * KEY_OTP_PIN and KEY_VERIFICATION_VALUE are also the extra keys handed on to
         * NewPasswordActivity.
         */
        const val KEY_OTP_PIN = "otp_code"
        private const val SMS_CONSENT_REQUEST_CODE = 401
    }

    /**
     * Both stay empty strings unless the intent has extras, and getStringExtra sets them to null
     * when a key is missing.
     */
    var verificationType: String? = ""
    var verificationValue: String? = ""
    private var resendCodeTimer: CountDownTimer? = null
    var oneTimePasswordSMSReceiver: BroadcastReceiver? = null
    /**
     * Sets the countdown length: one minute for the first wait, and two minutes once any countdown
     * has finished.
     */
    private var isResendFirstAttempt = true

    val viewModel: UserViewModel by lazy {
        getViewModel(getViewModelFactory(), this, UserViewModel::class.java)
    }

    /**
     * Matches a run of one or more digits in an SMS body.
     */
    private val numberPattern = Pattern.compile("\\d+")
    /**
     * Lazy so it is read only after onCreate has bound the layout; it is the number of boxes and
     * the exact length a code must have.
     */
    private val oneTimePasswordLength by lazy { mBinding.oneTimeCodeView.itemCount }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_code)
        setUpToolBar(mBinding.toolbar)

        // Arguments are read before anything else because resend, submit and the status handler
        // all depend on verificationType and verificationValue.
        extractArguments()
        startTimer()
        setupViews()
        setupObserver()
        startSMSRetriever()
    }

    private fun extractArguments() {
        if (intent.extras != null) {
            verificationType = intent.getStringExtra(KEY_VERIFICATION_TYPE)
            verificationValue = intent.getStringExtra(KEY_VERIFICATION_VALUE)

            // Every occurrence of the country-code string is replaced by the prefix string before
            // display; if neither string appears, the value is shown unchanged.
            mBinding.phoneNumber.text = verificationValue?.replace(
                getString(R.string.country_code),
                getString(R.string.pre_fix_phone_number)
            )
        }
    }

    override fun onDestroy() {
        // Cancelling stops onTick from writing to the binding after destruction, and the receiver
        // is removed before super runs.
        resendCodeTimer?.cancel()
        resendCodeTimer = null
        stopSMSRetriever()
        super.onDestroy()
    }

    private fun startTimer() {
        // The resend label cannot be clicked while the countdown runs; onFinish attaches the
        // listener again.
        mBinding.resendCodeTimer.setOnClickListener(null)
        resendCodeTimer = object : CountDownTimer(
            TimeUnit.MINUTES.toMillis(if (isResendFirstAttempt) 1 else 2),
            TimeUnit.SECONDS.toMillis(1)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks arrive about once a second. Example: 75,000 ms left gives 75 s mod 60 = 15
                // and 1 minute, shown padded as 01 and 15.
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                mBinding.resendCodeTimer.text =
                    getString(
                        R.string.wait_code_timer,
                        minutes.toString().padStart(2, '0'),
                        seconds.toString().padStart(2, '0')
                    )
            }

            override fun onFinish() {
                resendCodeTimer = null
                mBinding.resendCodeTimer.text = getString(R.string.resend)
                mBinding.resendCodeTimer.setOnClickListener(onResendCodeClickListener())
                // Flipping the flag here means every later resend waits two minutes instead of
                // one.
                isResendFirstAttempt = false
            }
        }.start()
    }

    private fun setupViews() {
        mBinding.submit.setOnClickListener(onSubmitClickListener())
        // Deferred with post until layout has run, because the container width is zero before
        // that.
        mBinding.oneTimeCodeView.post {
            val spacing = mBinding.oneTimeCodeView.itemSpacing
            // Example: a 600 px container, 10 px spacing and 6 boxes give (600 - 10) / 6 - 10,
            // about 88 px per box; height copies width so boxes are square.
            val totalItemWidth = mBinding.oneTimeCodeContainer.width - (spacing * 1)
            mBinding.oneTimeCodeView.itemWidth =
                (totalItemWidth / oneTimePasswordLength) - spacing
            mBinding.oneTimeCodeView.itemHeight = mBinding.oneTimeCodeView.itemWidth
        }
    }

    private fun setupObserver() {
        observePinView()
        observeLoader()
        observeStatusMessage()
    }

    private fun observePinView() {
        mBinding.oneTimeCodeView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only while the trimmed text fills every box, so deleting a
                // digit disables it again.
                mBinding.submit.isEnabled = code.length == oneTimePasswordLength
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun observeLoader() {
        viewModel.showLoader.observe(this, {
            mBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun observeStatusMessage() {
        // Only keys 104, 105 and 106 are acted on; any other key passes through the when with no
        // effect.
        viewModel.statusMessage.observe(this, EventObserver { it ->
            when (it.key) {
                // Key 104 shows the message in an alert whatever its status.
                104 -> {
                    AlertMessageDialog.newInstance(null, it.message, "OK").showDialog(
                        supportFragmentManager
                    )
                }
                105 -> {
                    // On success the current code and the target value go to NewPasswordActivity
                    // as extras; on failure the message is shown instead.
                    if (it.status) {
                        val intent = Intent(this, NewPasswordActivity::class.java)
                        intent.putExtra(KEY_OTP_PIN, code)
                        intent.putExtra(KEY_VERIFICATION_VALUE, verificationValue)
                        startActivity(intent)
                    } else {
                        AlertMessageDialog.newInstance(null, it.message, "OK").showDialog(
                            supportFragmentManager
                        )
                    }
                }
                106 -> {
                    // The type is compared exactly here, case included, while the click handlers
                    // compare it ignoring case.
                    if (verificationType == KEY_VERIFICATION_TYPE_PHONE && it.status) {
                        // The stored phone is updated before the dialog is shown, only when
                        // status is true.
                        viewModel.updateVerifiedUserPhone(verificationValue)
                    }
                    AlertMessageDialog.newInstance(null, it.message, "OK").showDialog(
                        supportFragmentManager,
                        object : AlertDialogInterface.Callback {
                            override fun onButtonClick(
                                whichButton: Int,
                                result: Array<Any>
                            ) {
                                // Dashboard navigation needs both the positive button and a true
                                // status; any other combination does nothing in this callback.
                                if (whichButton == DialogInterface.BUTTON_POSITIVE && it.status) {
                                    NavigationUtils.getInstance()
                                        .startDashboardActivity(applicationContext, true)
                                }
                            }
                        })
                }
            }
        })
    }

    private fun onResendCodeClickListener() = View.OnClickListener {
        val value = verificationValue
        // With no target value the click neither sends a request nor restarts the countdown.
        if (value.isNullOrEmpty())
            return@OnClickListener
        // Phone targets request a new OTP; every other type, email included, goes through
        // forgotPassword.
        if (verificationType.equals(KEY_VERIFICATION_TYPE_PHONE, ignoreCase = true))
            viewModel.sendVerificationOTP(true, value)
        else
            viewModel.forgotPassword(value, true)
        // Restarting removes the click listener again and, after the first round, waits two
        // minutes.
        startTimer()
    }

    private fun onSubmitClickListener() = View.OnClickListener {
        // The button is already disabled for short codes, but the length is checked again and a
        // toast is shown on mismatch.
        if (code.length == oneTimePasswordLength) {
            if (verificationType.equals(KEY_VERIFICATION_TYPE_PHONE, ignoreCase = true)) {
                // The argument order differs between the two calls: code first for phone, value
                // first for the password check.
                verificationValue?.let { viewModel.verifyPhoneOTP(code, it) }
            } else {
                // A null value ends the click without any toast.
                val value = verificationValue ?: return@OnClickListener
                viewModel.verifyPasswordOTP(value, code)
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.error_invalid_code),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Read from the view on each access, trimmed, so it reflects whatever the boxes currently
     * hold.
     */
    val code: String
        get() = mBinding.oneTimeCodeView.text.toString().trim()

    private fun startSMSRetriever() {
        SmsRetriever.getClient(this).also { client ->
            client.startSmsUserConsent(null).addOnSuccessListener {
                client.startSmsRetriever().addOnSuccessListener {
                    // The task can complete after destruction, and registering then would leave a
                    // receiver that onDestroy has already passed.
                    if (isDestroyed) return@addOnSuccessListener
                    // Drops any earlier receiver first so repeated calls never leave two
                    // registered.
                    stopSMSRetriever()
                    oneTimePasswordSMSReceiver = SMSConsentBroadcastReceiver()
                    // Restricts delivery to broadcasters holding the Play services send
                    // permission.
                    registerReceiver(
                        oneTimePasswordSMSReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null
                    )
                }
            }
        }
    }

    /**
     * Clearing the field after unregistering makes further calls do nothing.
     */
    fun stopSMSRetriever() {
        oneTimePasswordSMSReceiver?.let { unregisterReceiver(it) }
        oneTimePasswordSMSReceiver = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, results: Intent?) {
        when (requestCode) {
            SMS_CONSENT_REQUEST_CODE -> {
                // A declined prompt or missing data leaves the code view untouched.
                if (resultCode == RESULT_OK && results != null) {
                    val message =
                        results.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (!message.isNullOrBlank()) {
                        val matcher = numberPattern.matcher(message)
                        // Only the first digit run is tried: for "Code 123456, ref 99" with six
                        // boxes it takes 123456, but if the first run had another length nothing
                        // is filled in, even when a later run fits.
                        if (matcher.find()) {
                            val oneTimePassword = matcher.group()
                            if (oneTimePassword.length == oneTimePasswordLength) {
                                // Setting the text fires the watcher, which enables Submit; the
                                // code is not submitted automatically.
                                mBinding.oneTimeCodeView.setText(oneTimePassword)
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other request code is left to the superclass.
                super.onActivityResult(requestCode, resultCode, results)
            }
        }
    }

    /**
     * Inner so it can call startActivityForResult on the enclosing activity.
     */
    inner class SMSConsentBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(
            context: Context?, intent: Intent?
        ) {
            if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras: Bundle? = intent.extras
                extras?.let {
                    val smsRetrieverStatus: Status? =
                        it.get(SmsRetriever.EXTRA_STATUS) as? Status
                    if (smsRetrieverStatus != null) {
                        when (smsRetrieverStatus.statusCode) {
                            // Only SUCCESS is handled and any other status code is ignored; a
                            // missing consent intent returns early.
                            CommonStatusCodes.SUCCESS -> {
                                // Get consent intent
                                val consentIntent: Intent? =
                                    extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
                                // The prompt's result comes back through onActivityResult under
                                // SMS_CONSENT_REQUEST_CODE.
                                try {
                                    // Show the consent dialog to the user
                                    startActivityForResult(consentIntent, SMS_CONSENT_REQUEST_CODE)
                                } catch (e: ActivityNotFoundException) {
                                    // If no activity can handle the intent, the error is only
                                    // logged and the code must be typed by hand.
                                    Timber.e(e, "SMS Permission denied")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
