/*
 * Shows a bottom sheet that offers three ways to reach support: a phone call to the support
 * number, an in-app chat, and an email through an app chooser. The chat row is visible only when a
 * user session is logged in. Each row closes the sheet first and then starts its action.
 */
package com.app.cheetay.v2.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.app.cheetay.R
import com.app.cheetay.core.AlertBottomSheetDialogFragment
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.v2.ui.activities.ChatActivity
import com.app.cheetay.v2.utils.NavigationUtils
import com.app.cheetay.v2.utils.Utils

class ContactUsDialogFragment : AlertBottomSheetDialogFragment<AlertDialogInterface.Callback>() {
    companion object {
        fun newInstance(): ContactUsDialogFragment {
            return ContactUsDialogFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.call)
            .setOnClickListener {
                dismiss()
                NavigationUtils.getInstance().makeACall(requireContext(), Utils.supportPhoneNumber)
            }

        requireView().findViewById<TextView>(R.id.chat).apply {
            // Visibility is decided once, when the view is created, from the current login state.
            visibility = if (SessionRepository.getInstance().isUserLoggedIn()) View.VISIBLE
            else View.GONE
        }
        requireView().findViewById<TextView>(R.id.chat)
            .setOnClickListener {
                dismiss()
                context?.run {
                    // ChatActivity is started only if the fragment still has a context.
                    startActivity(Intent(this@ContactUsDialogFragment.context, ChatActivity::class.java))
                }
            }

        requireView().findViewById<TextView>(R.id.email)
            .setOnClickListener {
                dismiss()
                sendEmail()
            }
    }

    private fun sendEmail() {
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in one.
        val recipients = arrayOf("info@contact.example")

        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)

        // If no app can handle the chooser intent, the ActivityNotFoundException becomes a short
        // toast instead of a crash.
        try {
            startActivity(Intent.createChooser(intent, "Send mail using"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context, "There is no email client installed.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    @LayoutRes
    override fun getViewResourceId() = R.layout.bottom_sheet_contact_us
}
