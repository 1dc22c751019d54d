/*
 * Polls a bank transaction-status endpoint until it reports a final state, then shows an SMS-only
 * or an SMS-plus-email code form and returns the entered codes to the host activity. Polling
 * starts in onAttach, runs the blocking network call on the computation scheduler and handles each
 * result on the main thread. Results go to either the error dialog, a slower repeat schedule for
 * pending results, or the form setup. The activity-scoped CardsViewModel's screenState carries the
 * loading, failure and success state that ScreenInfo shows.
 */
package com.app.cheetay.v2.ui.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.network.BAFTransStatus
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.mapNotNull
import com.app.cheetay.v2.ui.payment.viewmodels.CardsViewModel
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.utils.Utils
import com.app.cheetay.v2.widget.ScreenInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import timber.log.Timber

class FragmentSMSEmailOtp : AppSupportFragment() {

    private var disposable: CompositeDisposable? = null
    // Shared with the host activity
    private val viewModel by lazy {
        // The first access is in onAttach after super.onAttach, so activity is already set there.
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        val viewModelFactory =
            activity.getViewModelFactory()
        viewModelFactory.getViewModel(activity, CardsViewModel::class.java)
    }

    /**
     * Makes only the first pending result switch the schedule. It is never reset, so after a retry
     * any pending result keeps the 30-second period.
     */
    private var isFirstTime = true
    /**
     * Set from the final status response and read by the view setup, validation and result
     * building.
     */
    private var isOTPBased: Boolean = false

    companion object {
        /**
         * Both values are seconds. The first call is at 0, the next at 30, and after a first
         * pending result the calls run at 30 s and then every 15 s.
         */
        const val STARTING_API_INTERVAL: Long = 30
        const val GENERAL_API_INTERVAL: Long = 15

        @JvmStatic
        fun newInstance(): FragmentSMSEmailOtp {
            return FragmentSMSEmailOtp()
        }
    }

    override fun getViewResourceId() = R.layout.fragment_sms_email_otp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        startBAFTransStatusPolling(0, STARTING_API_INTERVAL)
    }

    private fun startBAFTransStatusPolling(initialDelay: Long, period: Long) {
        // Only one polling stream runs at a time, so the retry click cannot start a second one.
        // Callers that restart must call stopBAFStatusPolling first.
        if (disposable != null)
            return
        viewModel.screenState.value = LOADING_STATE.LOADING
        disposable = CompositeDisposable()
        disposable!!.add(
            Observable.interval(initialDelay, period, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .map { getBAFStatus() }
                .observeOn(AndroidSchedulers.mainThread())
                .mapNotNull {
                    if (this.success)
                        this.data
                    else {
                        // This runs on the main thread. Polling stops here and the null result is
                        // filtered out, so subscribe never sees a failed transport call.
                        handleErrorMessage(this.message)
                        null
                    }
                }
                .takeUntil {
                    // takeUntil still emits the matching item before completing, so subscribe
                    // receives the final non-pending success.
                    it.status && !it.data.isPending
                }
                .subscribe({
                    // The transport call worked but the service reported a failure. The dialog's
                    // stop call ends the stream, because takeUntil alone would keep polling.
                    if (it != null && !it.status) {
                        handleErrorMessage(it.message ?: "")
                    } else if (it?.data?.isPending == true) {
                        handlePendingResponse()
                    } else {
                        // A null isOTP falls back to the SMS-plus-email form.
                        isOTPBased = it?.data?.isOTP ?: false
                        handleSuccess()
                    }
                }, { throwable ->
                    Timber.e("throwable ${throwable?.message}")
                    // FAILURE lets ScreenInfo show its retry action, whose listener restarts
                    // polling from a zero delay.
                    viewModel.screenState.postValue(LOADING_STATE.FAILURE)
                    stopBAFStatusPolling()
                }))
    }

    private fun handleErrorMessage(message: String?) {
        // Disposing clears the reference, so a later retry passes the guard in
        // startBAFTransStatusPolling.
        stopBAFStatusPolling()
        // SUCCESS here only clears the loading state so the dialog is visible. Its button then
        // leaves the screen through back navigation.
        viewModel.screenState.postValue(LOADING_STATE.SUCCESS)
        val msg = message ?: getString(R.string.error)
        DialogUtils.showOkDialog(msg, context, childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, vararg result: Any?) {
                activity?.onBackPressed()
            }
        }, false)
    }

    private fun handleSuccess() {
        // The form is filled before the state changes, so ScreenInfo reveals it already
        // configured.
        setupOTPBasedViews()
        viewModel.screenState.value = LOADING_STATE.SUCCESS
    }

    private fun handlePendingResponse() {
        if (isFirstTime) {
            // Stopping must come before starting, or the null-check guard would return early. For
            // example, a pending result at t=0 leads to a new stream that first calls at 30 s,
            // then every 15 s.
            stopBAFStatusPolling()
            startBAFTransStatusPolling(STARTING_API_INTERVAL, GENERAL_API_INTERVAL)
            isFirstTime = false
        }
    }

    private fun setupOTPBasedViews() {
        // The form stays hidden until a final status arrives.
        requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
        if (isOTPBased) {
            requireView().findViewById<TextView>(R.id.title_view).text =
                getString(R.string.label_sms_otp)
            requireView().findViewById<TextView>(R.id.sms_code_view).text =
                getString(R.string.label_sms_code_otp)
            requireView().findViewById<TextInputEditText>(R.id.sms_input_text).filters =
                arrayOf(InputFilter.LengthFilter(8))
            requireView().findViewById<Group>(R.id.email_code_group).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.title_view).text =
                getString(R.string.label_sms_email_otp)
            requireView().findViewById<TextView>(R.id.sms_code_view).text =
                getString(R.string.label_sms_code)
            requireView().findViewById<TextInputEditText>(R.id.sms_input_text).filters =
                arrayOf(InputFilter.LengthFilter(4))
            requireView().findViewById<Group>(R.id.email_code_group).visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        // The click listener is the retry action and restarts polling with the initial schedule.
        requireView().findViewById<ScreenInfo>(R.id.screen_info).init(viewLifecycleOwner, viewModel.screenState, object : View.OnClickListener{
            override fun onClick(view: View) {
                startBAFTransStatusPolling(0, STARTING_API_INTERVAL)
            }
        })
        requireView().findViewById<Button>(R.id.btn_done).setOnClickListener {
            it.hideKeyboard()
            if (validateInput()) {
                val map = HashMap<String, Any>()
                // The same input field feeds either sms_otp or sms_otac, depending on the mode.
                // The key that is not used gets an empty string.
                map["is_otp"] = isOTPBased
                if (isOTPBased) {
                    map["sms_otac"] = ""
                    map["sms_otp"] = requireView().findViewById<TextInputEditText>(R.id.sms_input_text).text.toString()
                } else {
                    map["sms_otac"] = requireView().findViewById<TextInputEditText>(R.id.sms_input_text).text.toString()
                    map["sms_otp"] = ""
                }
                // The email code is read in both modes, even when its group is hidden in OTP mode.
                map["email_otac"] = requireView().findViewById<TextInputEditText>(R.id.email_input_text).text.toString()
                val intent = Intent()
                intent.putExtra("EXTRA_ALFALAH_PAYMENT", map)
                // The host activity gets RESULT_OK with the map under EXTRA_ALFALAH_PAYMENT and is
                // then finished.
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    private fun validateInput(): Boolean {
        if (isOTPBased) {
            // In OTP mode the SMS code must be at least 8 characters, so an empty field or 7
            // digits fails and sets the layout error.
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.sms_input_text).text.toString()) || requireView().findViewById<TextInputEditText>(
                    R.id.sms_input_text
                ).text.toString().length < 8
            ) {
                requireView().findViewById<TextInputLayout>(R.id.sms_input_layout).error =
                    getString(R.string.label_valid_code)
                return false
            }
            return true
        } else {
            // Otherwise the SMS code is checked first, then the email code, each needing at least
            // 4 characters. Only the first failing field gets an error message.
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.sms_input_text).text.toString()) || requireView().findViewById<TextInputEditText>(
                    R.id.sms_input_text
                ).text.toString().length < 4
            ) {
                requireView().findViewById<TextInputLayout>(R.id.sms_input_layout).error =
                    getString(R.string.label_valid_code)
                return false
            } else if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.email_input_text).text.toString()) || requireView().findViewById<TextInputEditText>(
                    R.id.email_input_text
                ).text.toString().length < 4
            ) {
                requireView().findViewById<TextInputLayout>(R.id.email_input_layout).error =
                    getString(R.string.label_valid_code)
                return false
            }
            return true
        }
    }

    private fun stopBAFStatusPolling() {
        // Safe to call when no stream exists, because the null-safe dispose does nothing then.
        disposable?.dispose()
        disposable = null
    }

    override fun onDetach() {
        super.onDetach()
        // Ends polling so no network call or UI update runs after the fragment leaves its
        // activity.
        stopBAFStatusPolling()
    }

    /**
     * Runs synchronously on the computation scheduler, so it blocks that worker for the length of
     * the request.
     */
    private fun getBAFStatus(): NetworkResponse<BAFTransStatus> {
        val response =
            NetworkManager.getInstance().execute(
                NetworkManager.getInstance().transStatusBAF(viewModel.transStatusBody)
            )
        // Success needs both an HTTP success status and a non-null body. The body's own message is
        // passed along either way.
        return if (response.isSuccessful && response.body() != null) {
            val msg = response.body()?.message
            NetworkResponse(true, msg, response.body())
        } else {
            val errMsg = when {
                // When no connection is available, a fixed server-error string replaces the
                // response text. Otherwise the result of the getString extension is used, falling
                // back to the HTTP status message.
                !Utils.isInternetAvailable(context) -> getString(R.string.error_message_server_error)
                else -> response.getString()
                    ?: response.message()
            }
            NetworkResponse(false, errMsg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ViewModel outlives the fragment, so the shared state is left at SUCCESS rather than
        // LOADING.
        viewModel.screenState.postValue(LOADING_STATE.SUCCESS)
    }
}
