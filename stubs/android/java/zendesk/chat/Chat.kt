// Stand-in for Zendesk Chat v3 (zendesk.chat), a support-chat service no registry serves: a local chat
// kept in memory. Messages sent count as the visitor's; the first one starts the chat (STARTED, sent
// again on each message) and endChat ends it (ENDED). Observers hear these and connection changes.
package zendesk.chat

import com.zendesk.service.ZendeskCallback
import java.io.Serializable

object Chat {
    /** The app reaches the object both as `Chat` and `Chat.INSTANCE`. */
    val INSTANCE: Chat get() = this
    private val providers = Providers()

    fun providers() = providers
}

class Providers internal constructor() {
    private val chat = ChatProvider()
    private val profile = ProfileProvider()
    private val connection = ConnectionProvider()
    private val push = PushNotificationsProvider()

    fun chatProvider() = chat
    fun profileProvider() = profile
    fun connectionProvider() = connection
    fun pushNotificationsProvider() = push
}

class ObservationScope {
    internal var cancelled = false

    fun cancel() {
        cancelled = true
    }
}

fun interface Observer<T> {
    fun update(value: T)
}

internal class Observers<T> {
    private val list = mutableListOf<Pair<ObservationScope, Observer<T>>>()

    fun add(scope: ObservationScope, observer: Observer<T>) {
        list += scope to observer
    }

    fun post(value: T) {
        list.removeAll { it.first.cancelled }
        list.toList().forEach { if (!it.first.cancelled) it.second.update(value) }
    }
}

enum class ChatSessionStatus { STARTED, ENDED }

class ChatState internal constructor(val chatSessionStatus: ChatSessionStatus)

enum class ConnectionStatus { CONNECTED, DISCONNECTED }

class ChatProvider internal constructor() {
    internal val messages = mutableListOf<String>()
    var department: String? = null
        private set
    var typing = false
        private set
    private val observers = Observers<ChatState>()

    /**
     * The callback fires at once, before this returns, with a null result, whereas the Zendesk SDK
     * calls back only after its service has answered.
     */
    fun setDepartment(name: String, callback: ZendeskCallback<Void>?) {
        department = name
        callback?.onSuccess(null)
    }

    fun setTyping(isTyping: Boolean) {
        typing = isTyping
    }

    /**
     * Only the local list grows: no message reaches an agent and no reply ever arrives, unlike the
     * Zendesk service, so the visitor's own lines are all the chat holds.
     */
    fun sendMessage(message: String) {
        Chat.providers().connectionProvider().connect()
        messages += message
        observers.post(ChatState(ChatSessionStatus.STARTED))
    }

    fun endChat(callback: ZendeskCallback<Void>?) {
        messages.clear()
        observers.post(ChatState(ChatSessionStatus.ENDED))
        callback?.onSuccess(null)
    }

    fun observeChatState(scope: ObservationScope, observer: Observer<ChatState>) = observers.add(scope, observer)
}

class ProfileProvider internal constructor() {
    var visitorInfo: VisitorInfo? = null
        private set
    var note: String? = null
        private set

    fun setVisitorInfo(info: VisitorInfo, callback: ZendeskCallback<Void>?) {
        visitorInfo = info
        callback?.onSuccess(null)
    }

    fun setVisitorNote(note: String) {
        this.note = note
    }
}

class ConnectionProvider internal constructor() {
    var status = ConnectionStatus.DISCONNECTED
        private set
    private val observers = Observers<ConnectionStatus>()

    private fun change(to: ConnectionStatus) {
        if (status != to) {
            status = to
            observers.post(to)
        }
    }

    internal fun connect() = change(ConnectionStatus.CONNECTED)

    fun disconnect() = change(ConnectionStatus.DISCONNECTED)

    fun observeConnectionStatus(scope: ObservationScope, observer: Observer<ConnectionStatus>) =
        observers.add(scope, observer)
}

class PushNotificationsProvider internal constructor() {
    var token: String? = null
        private set

    /**
     * Only kept in memory, whereas the Zendesk SDK registers the token with its service so that
     * chat pushes can arrive.
     */
    fun registerPushToken(token: String) {
        this.token = token
    }
}

class VisitorInfo internal constructor(val name: String?, val email: String?, val phoneNumber: String?) {
    class Builder internal constructor() {
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null

        fun withName(name: String) = apply { this.name = name }
        fun withEmail(email: String) = apply { this.email = email }
        fun withPhoneNumber(phone: String) = apply { this.phone = phone }
        fun build() = VisitorInfo(name, email, phone)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

enum class ChatMenuAction { END_CHAT }

/** Travels to the chat screen in its Intent, hence Serializable. */
class ChatConfiguration internal constructor(
    val preChatFormEnabled: Boolean,
    val offlineFormEnabled: Boolean,
    val agentAvailabilityEnabled: Boolean,
    val transcriptEnabled: Boolean,
    val chatMenuActions: List<ChatMenuAction>
) : Serializable {
    class Builder internal constructor() {
        private var preChatForm = true
        private var offlineForm = true
        private var agentAvailability = true
        private var transcript = true
        private var menuActions = listOf<ChatMenuAction>()

        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChatForm = enabled }
        fun withOfflineFormEnabled(enabled: Boolean) = apply { offlineForm = enabled }
        fun withAgentAvailabilityEnabled(enabled: Boolean) = apply { agentAvailability = enabled }
        fun withTranscriptEnabled(enabled: Boolean) = apply { transcript = enabled }
        fun withChatMenuActions(vararg actions: ChatMenuAction) = apply { menuActions = actions.toList() }
        fun build() = ChatConfiguration(preChatForm, offlineForm, agentAvailability, transcript, menuActions)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** The one engine there is: the local chat above. */
object ChatEngine {
    fun engine() = this
}
