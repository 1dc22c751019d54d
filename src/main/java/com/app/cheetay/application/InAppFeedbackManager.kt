/*
 * Shows a rate-us dialog when a shared Boolean LiveData turns true and enough time has passed
 * since the stored feedback time. init attaches one observer, on the activity when it is a
 * LifecycleOwner; that observer checks shouldAskForRating and calls showRatingDialog. Both dialog
 * buttons post false back into the same LiveData and update the stored feedback time through
 * PreferencesRepository. The positive button also reports the rating through callFeedbackSubmitted
 * and opens the store listing.
 */
package com.app.cheetay.application

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.utils.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppFeedbackManager(private val activity: Activity?) {

    val lifecycleOwner: LifecycleOwner? by lazy { activity as? LifecycleOwner }
    var ratingLiveData: MutableLiveData<Boolean>? = null

    fun init(feedbackRate: MutableLiveData<Boolean>?) {
        // Only the first non-null LiveData is kept, and later calls are ignored even if they pass
        // a different LiveData, so the observer is never attached twice.
        if (ratingLiveData != null) {
            return
        }

        if (feedbackRate == null) {
            return
        }

        this.ratingLiveData = feedbackRate

        lifecycleOwner?.let { lifecycleOwner ->
            ratingLiveData?.distinctUntilChanged()?.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(rate: Boolean) {
                    if (rate && shouldAskForRating()) {
                        showRatingDialog()
                    }
                }
            })
        }
    }

    private fun showRatingDialog() {
        val activity = activity ?: return

        val dialog = AlertMessageDialog.newInstance(
            null,
            activity.getString(R.string.text_rate_us_dialog_message),
            activity.getString(R.string.text_btn_rate_us),
            activity.getString(R.string.cancel),
            null,
            isBoldHeader = false,
            false
        )

        // The dialog needs a support FragmentManager, so an activity that is not an
        // AppCompatActivity gets no dialog.
        val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager ?: return
        dialog.showDialog(fragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                when (whichButton) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        callFeedbackSubmitted()
                        // Posting false means a later change back to true passes
                        // distinctUntilChanged and can show the dialog again.
                        ratingLiveData?.postValue(false)
                        PreferencesRepository.getInstance().resetInAppFeedbackTime()

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://play.google.com/store/apps/details?id=com.app.cheetay")
                            setPackage("com.android.vending")
                        }
                        // Because the intent is bound to the store package, it throws instead of
                        // opening a browser when that app is missing.
                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No store app can open the link, so nothing is opened.
                        }
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Cancel stores a feedback time, which shouldAskForRating later compares
                        // against.
                        PreferencesRepository.getInstance().setInAppFeedbackTime()
                        ratingLiveData?.postValue(false)
                    }

                    else -> {}
                }
            }
        })
    }

    fun callFeedbackSubmitted() {
        // Runs on Dispatchers.Default inside the activity's lifecycleScope, so the request is
        // cancelled with the activity. A successful response resets the stored time, and a failed
        // one sets it.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Default) {
            val response = UserRepository.getInstance().setAppRated()
            if (response.success) {
                PreferencesRepository.getInstance().resetInAppFeedbackTime()
            } else {
                PreferencesRepository.getInstance().setInAppFeedbackTime()
            }
        }
    }

    private fun shouldAskForRating(): Boolean {
        // A null LiveData or a null value counts as false. For example, a true value with
        // getHoursDifference returning 25 gives true, while 24 gives false.
        val shouldShowRatingDialog = ratingLiveData?.value ?: false

        if (shouldShowRatingDialog) {
            return DateTimeUtils.getHoursDifference(PreferencesRepository.getInstance().getInAppFeedbackTime()) > 24
        }

        return false
    }
}
