/*
 * A support-chat entry screen. On creation it asks ZendeskUtils.resumeChatting for an existing
 * chat intent: a non-null intent is launched at once, and null builds the form instead. The form
 * collects a name, an order id and a question picked from a fixed dropdown. The start button
 * checks the name and question, turns the three values into visitor notes, opens the chat screen
 * and posts the notes there a second later. Whenever the launched chat activity returns, this
 * activity finishes, and pressing back asks for confirmation first.
 */
package com.app.cheetay.v2.ui.activities

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.extensions.clearErrorOnTextChange
import com.app.cheetay.extensions.color
import com.app.cheetay.extensions.plus
import com.app.cheetay.extensions.validate
import com.app.cheetay.extensions.value
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.utils.ZendeskUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zendesk.chat.Chat

class ChatActivity : AppSupportActivity() {
    /**
     * Starts empty and is filled only in initViews, which runs before the start button gets its
     * listener, so getPosition always sees the full list.
     */
    private val questionAdapter by lazy {
        ArrayAdapter<String>(
            this,
            android.R.layout.simple_dropdown_item_1line,
            mutableListOf()
        )
    }

    /**
     * Registered as a field so it exists before the activity starts. The result code is ignored,
     * so any return from the chat screen also closes this form.
     */
    private val zendeskActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        ZendeskUtils.resumeChatting(this, ZendeskUtils.Departments.CUSTOMER_SUPPORT.value) {
            if (it != null)
                zendeskActivityLauncher.launch(it)
            else {
                // Views are prepared before the listener is attached, so a click can't reach an
                // unfilled adapter.
                initViews()
                setUpObservers()
            }
        }
    }

    private fun setUpObservers() {
        findViewById<MaterialButton>(R.id.btn_start_chat).setOnClickListener {
            verifyAndStartChat()
        }
    }

    private fun verifyAndStartChat() {
        // getPosition is -1 unless the typed text equals a list entry exactly, so free text or
        // "late order" in lower case blocks the start.
        val index = questionAdapter.getPosition(findViewById<AutoCompleteTextView>(R.id.questions_input).value)
        // && short-circuits, so the question layout is validated only when the name passes; the
        // order id layout is never validated.
        if (findViewById<TextInputLayout>(R.id.name_input_layout).validate() &&
            findViewById<TextInputLayout>(R.id.question_input_layout).validate() &&
            index >= 0
        )
            startZendeskChat(
                findViewById<TextInputEditText>(R.id.text_name_input).value,
                findViewById<TextInputEditText>(R.id.order_id_input).value,
                findViewById<AutoCompleteTextView>(R.id.questions_input).value
            )
    }

    private fun initViews() {
        findViewById<TextInputLayout>(R.id.name_input_layout).clearErrorOnTextChange()
        findViewById<TextInputLayout>(R.id.order_id_input_layout).clearErrorOnTextChange()
        findViewById<TextInputLayout>(R.id.question_input_layout).clearErrorOnTextChange()
        // The red asterisk marks the two fields that verifyAndStartChat validates.
        findViewById<TextView>(R.id.text_name_label).text =
            getText(R.string.label_zendesk_name) + " " + "*".color(Color.RED)
        findViewById<TextView>(R.id.text_question_label).text =
            getText(R.string.label_zendesk_question) + " " + "*".color(Color.RED)
        // Prefills the session user's full name, or an empty string when there is no user.
        findViewById<TextInputEditText>(R.id.text_name_input).value =
            SessionRepository.getInstance().getUser()?.userFullName ?: ""
        val list = listOf(
            "Order Status",
            "Order Cancellation Request",
            "Late Order",
            "Food Complaint",
            "Payment Refund Issue",
            "Promo / Voucher Query",
            "Job Application",
            "App / Web Problem",
            "QR / Card Payment Issue",
            "Restaurant Registration Request",
            "Recent Complaint Status",
            "Rider Complaint",
            "Xoom"
        )
        // Clearing first keeps repeated calls from duplicating entries.
        questionAdapter.clear()
        questionAdapter.addAll(list)
        // Assumes the question layout's edit text is an AutoCompleteTextView, otherwise the cast
        // throws.
        with(findViewById<TextInputLayout>(R.id.question_input_layout).editText as AutoCompleteTextView) {
            setAdapter(questionAdapter)
        }
    }

    private fun startZendeskChat(
        name: String? = null,
        orderId: String? = null,
        question: String? = null
    ) {
        // The builder keeps the name line, and visitorNotes is reassigned after each later append.
        // Order "7" and question "Late Order" give name label, name, order label, "7", question
        // label, "Late Order", each on its own line.
        var visitorNotes = ""
        with(StringBuilder(visitorNotes)) {
            append(getString(R.string.label_zendesk_name).plus("\n").plus("$name").plus("\n"))
            // The chat opens only when the order id, question and name are all non-null.
            if (orderId != null) {
                visitorNotes =
                    append(getString(R.string.label_zendesk_order_id).plus("\n").plus("$orderId").plus("\n"))
                        .toString()
                if (question != null) {
                    visitorNotes =
                        append(getString(R.string.label_zendesk_question)
                            .plus("\n")
                            .plus("$question")
                            .plus("\n")
                        )
                            .toString()
                    if (name != null) {
                        with(
                            ZendeskUtils.getChatIntentZendesk(
                                this@ChatActivity,
                                visitorNotes,
                                name,
                                SessionRepository.getInstance().getUser()?.email,
                                ZendeskUtils.Departments.CUSTOMER_SUPPORT
                            )
                        ) {
                            zendeskActivityLauncher.launch(this)
                            // Send the visitor notes as a message once the chat screen has had time to open
                            lifecycleScope.launch {
                                delay(1000)
                                // If providers() or chatProvider() is null, nothing is sent.
                                // lifecycleScope cancels the send if this activity is destroyed
                                // during the delay.
                                Chat.INSTANCE.providers()?.chatProvider()?.sendMessage(visitorNotes)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * super is not called, so back alone never leaves. Only the positive button finishes, and
     * cancel or dismissing keeps the form.
     */
    override fun onBackPressed() {
        val title = getString(R.string.reconfirm_leave_chat)
        val buttonText = getString(R.string.cancel)
        AlertMessageDialog.newInstance(
            null,
            title,
            getString(R.string.ok),
            buttonText
        ).showDialog(supportFragmentManager, object : AlertDialogInterface.Callback {
            // Only the button id matters here; result is not read.
            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }
        })
    }
}
