// Stand-in for Zendesk Messaging's chat screen (zendesk.messaging.MessagingActivity), not served by any
// registry: lists the messages of the local chat in zendesk.chat, with a text box to send more and, when
// the configuration asks for ChatMenuAction.END_CHAT, a button that ends the chat and closes the screen.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.chat.ObservationScope

class MessagingActivity : Activity() {
    private val scope = ObservationScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chat = Chat.providers().chatProvider()
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as ChatConfiguration?
        Chat.providers().connectionProvider().connect()
        title = chat.department

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, chat.messages)
        val input = EditText(this)
        if (!intent.getBooleanExtra(EXTRA_MULTILINE, false)) input.setSingleLine()
        val send = Button(this).apply {
            text = "Send"
            setOnClickListener {
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    chat.sendMessage(text)
                    input.text = null
                }
            }
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ListView(context).also { it.adapter = adapter }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                addView(send)
            })
        }
        if (config?.chatMenuActions?.contains(ChatMenuAction.END_CHAT) == true)
            root.addView(Button(this).apply {
                text = "End chat"
                setOnClickListener {
                    chat.endChat(null)
                    finish()
                }
            })
        setContentView(root)
        chat.observeChatState(scope) { adapter.notifyDataSetChanged() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    class Builder internal constructor() {
        private var multiline = false

        /**
         * The engines are ignored and the screen always uses the local chat, whereas the Zendesk
         * builder uses them to choose which conversation engines the screen runs.
         */
        fun withEngines(vararg engines: ChatEngine) = this
        fun withMultilineResponseOptionsEnabled(enabled: Boolean) = apply { multiline = enabled }

        fun intent(context: Context, config: ChatConfiguration): Intent =
            Intent(context, MessagingActivity::class.java)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_MULTILINE, multiline)
    }

    companion object {
        private const val EXTRA_CONFIG = "zendesk.messaging.config"
        private const val EXTRA_MULTILINE = "zendesk.messaging.multiline"

        @JvmStatic
        fun builder() = Builder()
    }
}
