/*
 * Builds AlertMessageDialog instances through newInstance and shows them on the given
 * FragmentManager. Two helpers handle the result themselves and act only on the positive button:
 * one opens LoginActivity, the other opens the XOOM partner screen. The other two pass the
 * caller's callback straight to the dialog.
 */
package com.app.cheetay.v2.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.activities.LoginActivity

class DialogUtils {

    companion object {
        /**
         * The dialog can be dismissed. Only the positive button does anything: it starts
         * LoginActivity from the given context with the "In_app_login" extra set to true.
         */
        fun showLoginDialog(context: Context, fragmentManager: FragmentManager) {
            AlertMessageDialog.newInstance(
                "Login Required!",
                "Please login to continue", "Login",
                "Cancel",
                isCancelable = true
            ).showDialog(fragmentManager, object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        Intent(context, LoginActivity::class.java).run {
                            putExtra("In_app_login", true)
                            context.startActivity(this)
                        }
                    }
                }
            })
        }

        /**
         * The dialog cannot be dismissed, so the user must choose yes or cancel, and each choice
         * reaches callback.
         */
        fun showChangePartnerDialog(
            message: String,
            context: Context,
            fragmentManager: FragmentManager,
            callback: AlertDialogInterface.Callback
        ) {
            AlertMessageDialog.newInstance(
                message = message,
                positive = context.getString(R.string.yes),
                negative = context.getString(R.string.cancel),
                isCancelable = false
            ).showDialog(fragmentManager, callback)
        }

        /**
         * A null context shows nothing, because the button label comes from a string resource.
         * callback may be null, and dismissal follows isCancelable.
         */
        fun showOkDialog(
            message: String,
            context: Context?,
            fragmentManager: FragmentManager,
            callback: AlertDialogInterface.Callback? = null,
            isCancelable: Boolean = true
        ) {
            context?.let {
                AlertMessageDialog.newInstance(
                    message = message,
                    positive = it.getString(R.string.ok),
                    isCancelable = isCancelable
                ).showDialog(fragmentManager, callback)
            }
        }

        /**
         * The dialog cannot be dismissed. The positive button starts the XOOM partner activity
         * only when context is an Activity; with any other context the tap does nothing.
         */
        fun showXoomNotAvailableDialog(context: Context, fragmentManager: FragmentManager) {
            AlertMessageDialog.newInstance(
                message = context.getString(R.string.xoom_deal_not_available_message),
                positive = context.getString(R.string.subscribe),
                negative = context.getString(R.string.cancel),
                isCancelable = false
            ).showDialog(fragmentManager, object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        (context as? Activity)?.startPartnerActivity(PartnerCategory.XOOM, 1)
                    }
                }
            })
        }
    }

}
