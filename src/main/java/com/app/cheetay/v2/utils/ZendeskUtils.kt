/*
 * Builds intents that open the Zendesk messaging screen for a chat in a given department, and
 * remembers which department has a started session so a later call can decide whether to reopen
 * it. getChatIntentZendesk sets the department, registers observers in a shared ObservationScope
 * and returns the intent. resumeChatting compares the stored department with the requested one and
 * either returns a new intent or ends the chat and passes null. endChat clears the stored
 * department and asks the chat provider to end the session. All state lives in this object and is
 * shared across calls and activities.
 */
package com.app.cheetay.v2.utils

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ChatState
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.Observer
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

object ZendeskUtils {

    /**
     * value is the name sent to the chat provider and stored in departmentName, which
     * resumeChatting compares with its newDepartment string.
     */
    enum class Departments(val value: String) {
        EERANDS("Errands"),
        CUSTOMER_SUPPORT("Customer Service")
    }

    /**
     * Department of the session last seen as STARTED; null when none is known, after an ENDED
     * update or after endChat.
     */
    private var departmentName: String? = null

    /**
     * Scope for all chat and connection observers; cancelling it stops them, and recreating it
     * resets visitorSet so visitor details are sent again.
     */
    private var zendeskScope: ObservationScope? = null
    private var visitorSet = false

    /**
     * No pre-chat or offline form, no agent availability check, no transcript, and only the
     * end-chat menu action; both intent builders use this.
     */
    private fun getChatConfigs(): ChatConfiguration = ChatConfiguration.builder()
        .withPreChatFormEnabled(false)
        .withOfflineFormEnabled(false)
        .withAgentAvailabilityEnabled(false)
        .withTranscriptEnabled(false)
        .withChatMenuActions(ChatMenuAction.END_CHAT)
        .build()

    fun getChatIntentZendesk(
        activityContext: AppCompatActivity,
        visitorNotes: String? = "",
        name: String? = null,
        email: String? = null,
        department: Departments,
        phone: String? = null,
        chatStateObserver: Observer<ChatState>? = null,
        connectionObserver: Observer<ConnectionStatus>? = null
    ): Intent {
        val profileProvider = Chat.INSTANCE.providers()?.profileProvider()
        val chatProvider = Chat.INSTANCE.providers()?.chatProvider()
        val connectionProvider = Chat.INSTANCE.providers()?.connectionProvider()

        // The department is set before the messaging screen opens, so the session started there is
        // routed to it.
        chatProvider?.setDepartment(department.value, null)

        if (zendeskScope == null) {
            zendeskScope = ObservationScope()
            visitorSet = false
        }

        // When this activity is destroyed the scope is cancelled and nulled, so the next call
        // starts with a fresh scope and visitorSet false.
        activityContext.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                zendeskScope?.cancel()
                zendeskScope = null
            }
        })

        val visitorInfoBuilder = VisitorInfo.builder()
        name?.let { visitorInfoBuilder.withName(it) }
        email?.let { visitorInfoBuilder.withEmail(it) }
        phone?.let { visitorInfoBuilder.withPhoneNumber(it) }

        connectionProvider?.disconnect()

        zendeskScope?.let { scope ->
            chatProvider?.observeChatState(scope) {
                chatStateObserver?.update(it)
                // On STARTED the department is recorded and, once per scope, visitor info and the
                // note are sent; a second STARTED update in the same scope leaves the profile
                // alone. A null note is sent as an empty string.
                when (it.chatSessionStatus) {
                    ChatSessionStatus.STARTED -> {
                        departmentName = department.value
                        if (!visitorSet) {
                            profileProvider?.setVisitorInfo(visitorInfoBuilder.build(), null)
                            profileProvider?.setVisitorNote(visitorNotes ?: "")
                            visitorSet = true
                        }
                    }
                    ChatSessionStatus.ENDED -> departmentName = null
                    else -> {}
                }
            }
            // The connection observer is registered only when the caller passes one.
            connectionObserver?.apply {
                connectionProvider?.observeConnectionStatus(scope, connectionObserver)
            }
        }
        chatProvider?.setTyping(true)

        return MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .withMultilineResponseOptionsEnabled(true)
            .intent(activityContext, getChatConfigs())
    }

    fun resumeChatting(
        activityContext: AppCompatActivity,
        newDepartment: String,
        resumeIntent: ((Intent?) -> Unit)? = null
    ) {
        // Example: stored "Errands" and newDepartment "Customer Service" ends the chat, then the
        // callback gets null after the provider answers, whether it succeeded or failed.
        if (departmentName == null) {
            departmentName = null
            resumeIntent?.invoke(null)
        } else if (departmentName != newDepartment) {
            endChat { _, _ ->
                departmentName = null
                resumeIntent?.invoke(null)
            }
        } else {
            val chatProvider = Chat.INSTANCE.providers()?.chatProvider()
            departmentName = newDepartment

            if (zendeskScope == null) {
                zendeskScope = ObservationScope()
                visitorSet = false
            }

            activityContext.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    zendeskScope?.cancel()
                    zendeskScope = null
                }
            })

            // Only the end of the session is tracked here; visitor details are not sent again.
            zendeskScope?.let { scope ->
                chatProvider?.observeChatState(scope) {
                    if (it.chatSessionStatus == ChatSessionStatus.ENDED)
                        departmentName = null
                }
            }
            resumeIntent?.invoke(
                MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .withMultilineResponseOptionsEnabled(true)
                    .intent(activityContext, getChatConfigs())
            )
        }
    }

    fun endChat(
        block: ((Boolean, ErrorResponse?) -> Unit)? = null
    ) {
        val chatProvider = Chat.INSTANCE.providers()?.chatProvider()
        // Cleared before the provider call, so the stored state reads as no session even if ending
        // fails.
        departmentName = null

        // The callback gets true and null on success, or false and the error.
        chatProvider?.endChat(
            object : ZendeskCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    block?.invoke(true, null)
                }

                override fun onError(error: ErrorResponse?) {
                    block?.invoke(false, error)
                }
            }
        )
    }
}
