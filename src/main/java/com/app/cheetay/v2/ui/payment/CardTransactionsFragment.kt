/*
 * Runs one of three card flows inside a WebView, chosen by a transaction-type argument: adding a
 * card, validating a card through a posted form, or confirming a top-up from supplied HTML.
 * onViewCreated configures the web view and then calls exactly one setup method. The page reports
 * progress back in one of two ways: JavaScript console messages matched against fixed strings, or
 * a JavaScript interface named "mobile". Results go to the host activity through
 * CustomerInfoCallback and TransactionCallback when its context implements them. The add-card flow
 * also refreshes the card list in a ViewModel shared with the activity.
 */
package com.app.cheetay.v2.ui.payment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.Toast
import com.app.cheetay.R
import com.app.cheetay.application.Config
import com.app.cheetay.communication.CustomerInfoCallback
import com.app.cheetay.communication.TransactionCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.encodeToUTF8
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.toBase64NoPadding
import com.app.cheetay.v2.ui.payment.viewmodels.CardsViewModel
import im.delight.android.webview.AdvancedWebView
import kotlinx.android.synthetic.main.fragment_card_transactions.view.*
import org.json.JSONObject
import timber.log.Timber
import java.io.UnsupportedEncodingException

/**
 * Implements AdvancedWebView.Listener so that page start and finish events drive the progress bar
 * and web view visibility.
 */
class CardTransactionsFragment : AppSupportFragment(), AdvancedWebView.Listener {

    // Shared with the host activity
    private val viewModel: CardsViewModel by lazy {
        // Throws if first read while detached. Because the value is lazy, the first successful
        // read fixes the ViewModel to that activity for the fragment's lifetime.
        val hostActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(
            hostActivity.getViewModelFactory(),
            hostActivity,
            CardsViewModel::class.java
        )
    }
    private val transactionType: String by lazy {
        // A missing argument yields "", which matches no type. getTitle then returns null and
        // onViewCreated loads nothing.
        arguments?.getString(ARG_TRANSACTION_TYPE) ?: ""
    }

    /**
     * This callback is used to send event to the activity who implements this.
     */
    private val customerInfoCallback: CustomerInfoCallback? by lazy { context as? CustomerInfoCallback }

    /**
     * This callback is used to send event to the activity who implements this.
     */
    private val transactionCallback: TransactionCallback? by lazy { context as? TransactionCallback }

    /**
     * Set on the JavaScript bridge thread in topupSuccess and read in showProgressBar. Once true,
     * later page starts keep the spinner hidden.
     */
    private var isCallbackSent = false

    override fun getViewResourceId(): Int = R.layout.fragment_card_transactions

    override fun getTitle(): String? {
        // getString needs an attached context, so strings are only resolved when isAdded;
        // otherwise the base class title is used.
        return if (isAdded) {
            when (transactionType) {
                TRANSACTION_TYPE_ADD_CARD -> getString(R.string.label_add_card)
                // Validation and top-up share the same verify-card title.
                TRANSACTION_TYPE_VALIDATE_CARD,
                TRANSACTION_TYPE_TOP_UP_FROM_CARD -> getString(R.string.title_verify_card)

                else -> null
            }
        } else {
            super.getTitle()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call makes this a no-op when the menu holds no such item.
        menu.findItem(R.id.add_payment_option)?.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onPrepareOptionsMenu is not called, so the add-payment item would stay
        // visible.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Pushed on every resume, so the title is restored when returning to this screen; a null
        // title becomes an empty string.
        customerInfoCallback?.onSetTitle(getTitle() ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().web_view.setListener(activity, this)
        requireView().web_view.setGeolocationEnabled(true)
        requireView().web_view.setMixedContentAllowed(true)
        requireView().web_view.setCookiesEnabled(true)
        requireView().web_view.setThirdPartyCookiesEnabled(true)
        requireView().web_view.settings.domStorageEnabled = true

        // Any other type leaves the configured web view blank.
        when (transactionType) {
            TRANSACTION_TYPE_ADD_CARD -> setupAddCardWebView()
            TRANSACTION_TYPE_VALIDATE_CARD -> setupValidateCardWebView()
            TRANSACTION_TYPE_TOP_UP_FROM_CARD -> setupVerifyTopUpFromCard()
        }

    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {
        showProgressBar()
    }

    override fun onPageFinished(url: String) {
        hideProgressBar()
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
    }

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
    }

    override fun onExternalPageRequest(url: String) {
    }

    private fun showProgressBar() {
        requireView().web_view.visibility = View.INVISIBLE
        // The web view is hidden while a page loads. Once a top-up result has been sent, a later
        // navigation does not bring the spinner back.
        requireView().progress_bar.visibility = if (!isCallbackSent) View.VISIBLE else View.GONE
    }

    private fun hideProgressBar() {
        requireView().web_view.visibility = View.VISIBLE
        requireView().progress_bar.visibility = View.GONE
    }

    private fun setupAddCardWebView() {
        // The add-card page signals its state only through console.log. Most messages must match
        // exactly, ignoring case. The session-failure messages use contains because they can carry
        // extra text. Unmatched messages are ignored.
        requireView().web_view.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                when {
                    consoleMessage.message()
                        .equals("Save Card Clicked", ignoreCase = true) -> {
                        showProgressBar()
                    }

                    consoleMessage.message()
                        .equals("Card Saved Successfully", ignoreCase = true) -> {
                        // Refreshes the shared card list before popping back, so the previous
                        // screen shows the new card.
                        hideProgressBar()
                        viewModel.fetchMyCards()
                        activity?.onBackPressed()
                    }

                    consoleMessage.message()
                        .equals("Card not saved", ignoreCase = true) -> {
                        hideProgressBar()
                        Toast.makeText(
                            context,
                            consoleMessage.message(),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    consoleMessage.message()
                        .equals("Token creation failed", ignoreCase = true) -> {
                        hideProgressBar()
                        Toast.makeText(
                            context,
                            consoleMessage.message(),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    // Field validation errors are shown to the user verbatim, and the page stays
                    // open for correction.
                    consoleMessage.message()
                        .equals("Card number invalid or missing", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Expiry year invalid or missing", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Expiry month invalid or missing", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Security code invalid", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Pin invalid or missing", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Bank account holder invalid", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Bank account number invalid", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Routing number invalid", ignoreCase = true) -> {
                        hideProgressBar()
                        Toast.makeText(
                            context,
                            consoleMessage.message(),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    consoleMessage.message()
                        .contains("Session update failed with request timeout")
                            || consoleMessage.message()
                        .contains("Session update failed with system error") -> {
                        hideProgressBar()
                        Toast.makeText(
                            context,
                            consoleMessage.message(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Returning true marks the message as handled by this client.
                return true
            }
        }
        requireView().web_view.addHttpHeader(
            "X-Requested-With",
            ""
        )
        // With no logged-in user nothing is loaded and the web view stays empty.
        val userId = SessionRepository.getInstance().getUser()?.userId
        userId?.let {
            requireView().web_view.loadUrl(Config.Resources.addNewCard(it))
        }
    }

    private fun setupVerifyTopUpFromCard() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Sets the session string as a cookie so that requests made by the supplied HTML carry the
        // user's session.
        cookieManager.setCookie("https://www.app.example/", SessionRepository.getInstance().getSession())
        // Exposed to page scripts as window.mobile. WebView calls @JavascriptInterface methods on
        // a background thread, so the UI work is posted through handler. For example,
        // {"status":true,"message":"Done"} leads to onPaymentCompleted(true, "Done"), while
        // malformed JSON leads to (false, null).
        requireView().web_view.addJavascriptInterface(object {
            @JavascriptInterface
            fun topupSuccess(json: String) {
                isCallbackSent = true
                var message: String? = null
                var status = false
                try {
                    val jObject = JSONObject(json)
                    // The null default makes an absent "message" key produce null rather than a
                    // string.
                    message = jObject.optString("message", null)
                    status = jObject.optBoolean("status", false)
                } catch (e: Exception) {
                    Timber.e(e)
                    message = null
                    status = false
                }
                handler.post(object : Runnable {
                    override fun run() {
                        hideProgressBar()
                        transactionCallback?.onPaymentCompleted(status, message)
                    }
                })
            }
        }, "mobile")
        // The trimmed HTML is base64-encoded because loadData with the "base64" encoding avoids
        // escaping characters such as '#' and '%' in the markup.
        val htmlStr = arguments?.getString(ARG_TRANSACTION_HTML)?.trim()?.toBase64NoPadding()
        requireView().web_view.loadData(
            htmlStr,
            MIME_TYPE_TEXT_HTML_UTF_8,
            ENCODING_BASE64
        )
    }

    private fun setupValidateCardWebView() {
        // All console messages are logged at error level. "ACS Successful" and "Card Not Enrolled"
        // both count as success and return RESULT_OK. A missing card id or any of the three
        // payment errors shows a fixed toast and returns RESULT_CANCELED. Other messages are
        // ignored.
        requireView().web_view.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.e(consoleMessage.message())
                when {
                    consoleMessage.message()
                        .equals("ACS Successful", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Card Not Enrolled", ignoreCase = true) -> {
                        hideProgressBar()
                        transactionCallback?.onCardSaved(Activity.RESULT_OK, Intent())
                    }

                    consoleMessage.message()
                        .equals("Card ID not available", ignoreCase = true) -> {
                        Toast.makeText(
                            context,
                            "Please select credit card",
                            Toast.LENGTH_LONG
                        ).show()
                        transactionCallback?.onCardSaved(Activity.RESULT_CANCELED, Intent())
                    }

                    consoleMessage.message()
                        .equals("Payment Error", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("ACS Unsuccessful", ignoreCase = true)
                            || consoleMessage.message()
                        .equals("Error occurred while processing ACS", ignoreCase = true) -> {
                        Toast.makeText(
                            context,
                            "Your payment was not processed. Please try again",
                            Toast.LENGTH_LONG
                        ).show()
                        transactionCallback?.onCardSaved(Activity.RESULT_CANCELED, Intent())
                    }
                }
                return true
            }
        }
        val selectedCard = UserRepository.getInstance().currentCard.value
        // Falls back to id 0 when no card is currently selected in UserRepository.
        val bankCard = selectedCard?.id ?: 0
        val cardCVVCode = arguments?.getString("CARD_CVV_CODE") ?: ""
        // Bundle.getLong and getInt already return 0 for a missing key; the elvis operators only
        // cover the case where arguments is null.
        val basketId = arguments?.getLong("BASKET_ID") ?: 0L
        val totalPrice = arguments?.getInt("TOTAL_PRICE") ?: 0
        // Builds a form body of the shape "bankcard=A&cvv_code=B&basket_id=C&price=D", where each
        // value is passed through encodeToUTF8 before being appended.
        var strData = ""
        try {
            strData += "bankcard=" + bankCard.toString().encodeToUTF8()
            strData += "&"
            strData += "cvv_code=" + cardCVVCode.encodeToUTF8()
            strData += "&"
            strData += "basket_id=" + basketId.toString().encodeToUTF8()
            strData += "&"
            strData += "price=" + totalPrice.toString().encodeToUTF8()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // If encoding fails, the request is still posted, but with an empty body.
            strData = ""
        }
        requireView().web_view.addHttpHeader(
            "X-Requested-With",
            ""
        )
        // postUrl sends the bytes as a POST body; Kotlin's toByteArray uses UTF-8 by default.
        requireView().web_view.postUrl(Config.Resources.cardPayment3DSecure(), strData.toByteArray())
    }

    companion object {

        /**
         * Public so that callers of the type-based newInstance can choose a flow.
         */
        const val TRANSACTION_TYPE_ADD_CARD = "TRANSACTION_TYPE_ADD_CARD"
        const val TRANSACTION_TYPE_VALIDATE_CARD = "TRANSACTION_TYPE_VALIDATE_CARD"
        const val TRANSACTION_TYPE_TOP_UP_FROM_CARD = "TRANSACTION_TYPE_TOP_UP_FROM_CARD"

        private const val ARG_TRANSACTION_TYPE = "ARG_TRANSACTION_TYPE"
        private const val ARG_TRANSACTION_HTML = "ARG_TRANSACTION_HTML"

        private const val MIME_TYPE_TEXT_HTML_UTF_8 = "text/html; charset=utf-8"
        private const val ENCODING_BASE64 = "base64"

        /**
         * Creates a new instance for adding a card, or for validating one.
         */
        fun newInstance(cardValidation: Boolean = false): CardTransactionsFragment =
            CardTransactionsFragment().apply {
                arguments = Bundle().apply {
                    // true selects validation, and false (the default) selects add card. The
                    // top-up flow can only be created through the other overload, because it also
                    // needs HTML.
                    val type = if (cardValidation) TRANSACTION_TYPE_VALIDATE_CARD
                    else TRANSACTION_TYPE_ADD_CARD
                    putString(ARG_TRANSACTION_TYPE, type)
                }
            }

        /**
         * Creates a new instance for the given transaction type and optional HTML.
         */
        fun newInstance(
            type: String,
            html: String? = null
        ): CardTransactionsFragment =
            CardTransactionsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRANSACTION_TYPE, type)
                    // The html value may be null; only the top-up flow reads it.
                    putString(ARG_TRANSACTION_HTML, html)
                }
            }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. It
     * moves the JavaScript bridge callbacks onto that thread.
     */
    internal val handler = Handler()
}
