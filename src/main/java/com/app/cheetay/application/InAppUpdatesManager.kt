/*
 * Runs the in-app update check through the Play Core AppUpdateManager, falls back to a store
 * dialog, and reports completion through hasHandledUpdates. Callers pass version strings to the
 * public handleAppUpdates, which parses them and decides whether the update is immediate; the
 * private overload then fetches update info and starts an immediate or flexible flow. When no flow
 * starts, handleAppUpdatesFallback shows a dialog or marks updates handled. The host activity must
 * forward results to onActivityResult. The companion object offers a restart Snackbar once an
 * update has downloaded.
 */
package com.app.cheetay.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class InAppUpdatesManager(private val activity: Activity) {

    /**
     * A single request code serves both Play Core flows and the store intent, so onActivityResult
     * recognises either one.
     */
    private val appUpdateRequestCode = 278
    private var appUpdateAlertDialog: AlertDialog? = null

    /**
     * Both versions hold 289 until handleAppUpdates parses caller values; every comparison in this
     * class tests against that same constant.
     */
    private var appUpdateLatestVersion = 289
    private var appUpdateMinimumVersion = 289
    private var appUpdateTypeImmediate = false

    val hasHandledUpdates = MutableLiveData<Boolean>()

    /**
     * Returns 289 for null, blank, non-digit or out-of-range input. For example, "300" gives 300,
     * while "3a" or "-1" gives 289, and digits beyond Int range also give 289 through toIntOrNull.
     */
    private fun parseVersionCode(value: String?): Int {
        return try {
            if (value.isNullOrBlank() || !TextUtils.isDigitsOnly(value)) null else value.toIntOrNull()
        } catch (e: NumberFormatException) {
            null
        } ?: 289
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return if (requestCode != appUpdateRequestCode) {
            false
        } else {

            // An immediate update that ends without RESULT_OK repeats the check; any other result
            // ends the flow.
            if (appUpdateTypeImmediate && resultCode != Activity.RESULT_OK) {
                handleAppUpdates()
            } else {
                hasHandledUpdates.postValue(true)
            }

            true
        }
    }

    fun handleAppUpdates(latestAppVersionAndroid: String?, minimumAppVersionAndroid: String?) {
        // Once hasHandledUpdates holds true, later calls return without parsing or checking.
        if (hasHandledUpdates.value == true) {
            return
        }

        appUpdateLatestVersion = parseVersionCode(latestAppVersionAndroid)
        appUpdateMinimumVersion = parseVersionCode(minimumAppVersionAndroid)
        // For example, a minimum of 300 makes the update immediate, while 289 or an unparsable
        // value leaves it flexible.
        appUpdateTypeImmediate = (289 < appUpdateMinimumVersion)

        handleAppUpdates()
    }

    private fun handleAppUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    // Immediate is used only when it is both required and allowed. Otherwise
                    // flexible is used when allowed, and if neither applies, the dialog fallback
                    // runs.
                    if (appUpdateTypeImmediate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, appUpdateRequestCode)
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, appUpdateRequestCode)
                    } else {
                        handleAppUpdatesFallback()
                    }
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                    handleAppUpdatesFallback()
                }
            } else {
                // With no update available, an already downloaded update is installed through
                // completeUpdate, and the fallback still compares against the latest version.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                }
                handleAppUpdatesFallback()
            }
        }.addOnFailureListener {
            // A failure to read update info also goes to the dialog fallback.
            handleAppUpdatesFallback()
        }
    }

    private fun handleAppUpdatesFallback() {
        if (289 < appUpdateLatestVersion) {
            showAppUpdateDialog()
        } else {
            hasHandledUpdates.postValue(true)
        }
    }

    private fun showAppUpdateDialog() {
        // Dismisses any dialog already showing, so at most one is open.
        appUpdateAlertDialog?.let {
            it.dismiss()
            appUpdateAlertDialog = null
        }

        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.title_update_available)
            .setMessage(R.string.message_update_available)
            .setCancelable(false)
            .setPositiveButton(R.string.button_update_now) { di, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=com.app.cheetay")
                        `package` = "com.android.vending"
                    }
                    // The result returns to onActivityResult under the same request code; for an
                    // immediate update, anything but RESULT_OK reruns the check.
                    activity.startActivityForResult(intent, appUpdateRequestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the store cannot be opened, the dialog is built and shown again.
                    showAppUpdateDialog()
                }
            }
            .setOnDismissListener {
                appUpdateAlertDialog = null
            }

        // Only a flexible update gets the remind-later button, so an immediate one leaves only the
        // update button on a non-cancelable dialog.
        if (!appUpdateTypeImmediate) {
            builder.setNegativeButton(R.string.button_remind_me_later) { _, _ ->
                hasHandledUpdates.postValue(true)
            }
        }

        // The dialog is skipped when the activity is finishing or destroyed, because its window
        // can no longer host it.
        if (!activity.isFinishing && !activity.isDestroyed) {
            appUpdateAlertDialog = builder.show()
        }
    }

    companion object {
        /**
         * If an update has finished downloading, this offers a restart Snackbar on root; a null
         * root shows nothing.
         */
        fun handlePlayStoreInstallCallback(context: Context, root: View?) {
            val appUpdateManager = AppUpdateManagerFactory.create(context)
            val checkUpdateTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
            checkUpdateTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED && root != null) {
                    popupSnackbarForCompleteUpdate(appUpdateManager, root)
                }
            }
        }

        private fun popupSnackbarForCompleteUpdate(appUpdateManager: AppUpdateManager, root: View) {
            Snackbar.make(
                root,
                R.string.message_update_downloaded,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                // The indefinite Snackbar stays until its action is tapped, and the action calls
                // completeUpdate.
                setAction(R.string.button_restart_app) {
                    appUpdateManager.completeUpdate()
                }
                setActionTextColor(ContextCompat.getColor(root.context, R.color.colorSecondary))
                show()
            }
        }
    }
}
