/*
 * Shows the errand request screen, which either resumes an errand chat already in progress or
 * collects details before opening a new one. When the view is created, ZendeskUtils.resumeChatting
 * decides the path: a returned intent opens the chat screen at once, while null builds the form
 * and attaches its listeners. If barebone errands are unavailable, the form is hidden and a
 * NotifyMeFragment fills a frame instead. Submitting validates fields, builds a note, opens chat
 * and posts the note a second later. Leaving the chat screen ends the chat and finishes the host
 * activity.
 */
package com.app.cheetay.v2.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.app.cheetay.R
import com.app.cheetay.application.RxBus
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.color
import com.app.cheetay.extensions.clearErrorOnTextChange
import com.app.cheetay.extensions.value
import com.app.cheetay.extensions.plus
import com.app.cheetay.extensions.replaceFragmentInFragment
import com.app.cheetay.extensions.validate
import com.app.cheetay.v2.utils.ZendeskUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zendesk.chat.Chat

class ErrandFragment : AppSupportFragment() {

    private val userRepository = UserRepository.getInstance()
    /**
     * Registered while the fragment is constructed, because the Activity Result API rejects
     * registration once the fragment reaches STARTED. The callback ignores the result code, so
     * returning from the chat screen for any reason ends the chat and closes the whole activity.
     */
    private val zendeskActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ZendeskUtils.endChat()
        activity?.finish()
    }

    override fun getViewResourceId(): Int =
        R.layout.fragment_errand

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity or the cast throws. Views and observers are only
        // set up when there is no chat to resume, so the form never appears behind a resumed chat.
        ZendeskUtils.resumeChatting(requireActivity() as AppCompatActivity, ZendeskUtils.Departments.EERANDS.value) { intent: Intent? ->
            if (intent != null)
                zendeskActivityLauncher.launch(intent)
            else {
                setupViews()
                setupObservers()
            }
        }
    }

    /**
     * Sets up listeners and observers
     */
    private fun setupObservers() {
        requireView().findViewById<MaterialButton>(R.id.btn_start_chat).setOnClickListener {
            startZendeskChat()
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Only
        // "CATEGORY_LAUNCH_CHANGED" is handled: it reruns setupViews so errand availability is
        // checked again, and any other event string is ignored.
        RxBus.eventStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                "CATEGORY_LAUNCH_CHANGED" -> {
                    setupViews()
                }
            }
        }
    }

    /**
     * Sets up views related to this fragment
     */
    fun setupViews() {
        requireView().findViewById<TextInputLayout>(R.id.name_input_layout).clearErrorOnTextChange()
        requireView().findViewById<TextInputLayout>(R.id.phone_input_layout).clearErrorOnTextChange()
        requireView().findViewById<TextInputLayout>(R.id.pickup_input_layout).clearErrorOnTextChange()
        requireView().findViewById<TextInputLayout>(R.id.dropoff_input_layout).clearErrorOnTextChange()
        requireView().findViewById<TextInputLayout>(R.id.additional_info_input_layout).clearErrorOnTextChange()
        // The name, phone, pickup and dropoff labels get a trailing red asterisk; the additional
        // info label is left plain.
        requireView().findViewById<TextView>(R.id.text_name_label).text = getText(R.string.label_zendesk_name).plus(" ")
            .plus("*".color(Color.RED))
        requireView().findViewById<TextView>(R.id.text_phone_label).text = getText(R.string.label_zendesk_phone).plus(" ")
            .plus("*".color(Color.RED))
        requireView().findViewById<TextView>(R.id.text_pickup_label).text = getText(R.string.label_zendesk_pickup).plus(" ")
            .plus("*".color(Color.RED))
        requireView().findViewById<TextView>(R.id.text_dropoff_label).text = getText(R.string.label_zendesk_dropoff).plus(" ")
            .plus("*".color(Color.RED))
        // Prefilled from the session user, falling back to an empty string when there is no user
        // or the field is null. Because setupViews reruns on category changes, each rerun
        // overwrites whatever the user typed here.
        requireView().findViewById<TextInputEditText>(R.id.name_input).value = SessionRepository.getInstance().getUser()?.userFullName
            ?: ""
        requireView().findViewById<TextInputEditText>(R.id.phone_input).value = SessionRepository.getInstance().getUser()?.primaryNumber
            ?: ""
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        // Each call while errands are unavailable replaces the frame's content with a new
        // NotifyMeFragment.
        if (userRepository.isBareboneErrandAvailable()) {
            requireView().findViewById<Group>(R.id.chat_form_group).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.notify_me_frame).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.chat_form_group).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.notify_me_frame).visibility = View.VISIBLE
            replaceFragmentInFragment(NotifyMeFragment.newInstance(PartnerCategory.ERRAND), R.id.notify_me_frame)
        }
    }

    /**
     * Starts the zendesk chat
     */
    private fun startZendeskChat() {
        // Only phone, pickup and dropoff are checked, in that order, and the first failing field
        // returns before any note or chat is created.
        if (!requireView().findViewById<TextInputLayout>(R.id.phone_input_layout).validate())
            return
        if (!requireView().findViewById<TextInputLayout>(R.id.pickup_input_layout).validate())
            return
        if (!requireView().findViewById<TextInputLayout>(R.id.dropoff_input_layout).validate())
            return

        // Each non-empty field adds its label line and then its value line, and empty fields are
        // left out. For example, phone "0300" and pickup "Gate 1" with the rest blank give "<phone
        // label>\n0300\n<pickup label>\nGate 1\n".
        var noteString = ""
        val name = requireView().findViewById<TextInputEditText>(R.id.name_input).text.toString()
        if (name.isNotEmpty())
            noteString += getString(R.string.label_zendesk_name) + "\n" + name + "\n"

        val phone = requireView().findViewById<TextInputEditText>(R.id.phone_input).text.toString()
        if (phone.isNotEmpty())
            noteString += getString(R.string.label_zendesk_phone) + "\n" + phone + "\n"

        val pickup = requireView().findViewById<TextInputEditText>(R.id.pickup_input).text.toString()
        if (pickup.isNotEmpty())
            noteString += getString(R.string.label_zendesk_pickup) + "\n" + pickup + "\n"

        val dropoff = requireView().findViewById<TextInputEditText>(R.id.dropoff_input).text.toString()
        if (dropoff.isNotEmpty())
            noteString += getString(R.string.label_zendesk_dropoff) + "\n" + dropoff + "\n"

        val additionalInfo = requireView().findViewById<TextInputEditText>(R.id.additional_info_input).text.toString()
        if (additionalInfo.isNotEmpty())
            noteString += getString(R.string.label_zendesk_additional_info) + "\n" + additionalInfo + "\n"

        // The email comes from the session user and is null when nobody is signed in.
        val intent = ZendeskUtils.getChatIntentZendesk(
            requireActivity() as AppCompatActivity,
            noteString,
            requireView().findViewById<TextInputEditText>(R.id.name_input).value,
            SessionRepository.getInstance().getUser()?.email,
            ZendeskUtils.Departments.EERANDS,
            requireView().findViewById<TextInputEditText>(R.id.phone_input).value,
        )
        zendeskActivityLauncher.launch(intent)
        // Send the visitor notes once the chat screen has had time to open
        lifecycleScope.launch {
            // The one-second wait gives the chat screen time to open. lifecycleScope cancels this
            // coroutine if the fragment is destroyed first, so the note is then never sent. A null
            // provider chain also skips sending without any error.
            delay(1000)
            Chat.INSTANCE.providers()?.chatProvider()?.sendMessage(noteString)
        }
    }

    companion object {
        fun newInstance(): ErrandFragment {
            return ErrandFragment()
        }
    }
}
