/*
 * Opens the app's screens and external actions from any Context. startDashboardActivity picks the
 * address screen or the dashboard from the stored address id, and web links come from string
 * resources and open in WebViewActivity.
 */
package com.app.cheetay.v2.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.app.cheetay.R
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.activities.WebViewActivity
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.clearActivityStack
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.ui.activities.SignupOptionsActivity
import com.app.cheetay.v2.ui.address.ActivityUserAddress


class NavigationUtils{

    fun startDashboardActivity(context: Context, firstFlow: Boolean = false, isSkipping: Boolean = false) {
        val address = PreferenceUtils.getAddress(context)
        // An address id of 0 routes to ActivityUserAddress instead of the dashboard, with
        // firstFlow passed on as FIRST_FLOW.
        if (address.id == 0) {
            val intent = Intent(context, ActivityUserAddress::class.java).apply {
                putExtra("FIRST_FLOW", firstFlow)
                // clearActivityStack is applied only when isSkipping is false.
                if (!isSkipping) {
                    clearActivityStack()
                }
            }
            context.startActivity(intent)
        } else {
            // The stored address is copied into the repository only when it holds none, so an
            // address already set there is not replaced.
            if (UserRepository.getInstance().currentAddress.value == null) {
                UserRepository.getInstance().setCurrentAddress(PreferenceUtils.getAddress(context))
            }

            callDashboardActivity(context)
        }
    }

    fun callDashboardActivity(context: Context){
        val intent = Intent(context, DashboardActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK makes the dashboard the root of a fresh task and lets a
            // non-Activity context start it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun startSignupOptionActivity(context: Context) {
        // Session state is reset before the signup screen replaces the task.
        SessionRepository.getInstance().reset()

        val intent = Intent(context, SignupOptionsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun makeACall(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        // resolveActivity returns null when no app handles ACTION_DIAL; a generic error toast is
        // shown then rather than calling startActivity.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    fun openPrivacyPolicy(context: Context) {
        val url = context.getString(R.string.privacy_policy_link)
        openWebPage(context, url)
    }

    fun openTermsAndCondition(context: Context) {
        val url = context.getString(R.string.terms_and_condition_link)
        openWebPage(context, url)
    }

    fun openFAQs(context: Context) {
        val url = context.getString(R.string.faqs_link)
        openWebPage(context, url)
    }

    fun openWebPage(context: Context, url: String) {
        try {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no activity to show the page, ignore
        }

    }

    companion object {

        private var instance: NavigationUtils? = null

        fun getInstance(): NavigationUtils {
            // Created on the first call and returned on every later one.
            return instance ?: NavigationUtils().also { instance = it }
        }

    }

}
