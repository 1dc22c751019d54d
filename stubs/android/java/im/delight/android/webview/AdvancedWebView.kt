// Stand-in for the AdvancedWebView library (im.delight.android.webview), which no registry serves: the
// platform WebView with the listener callbacks, settings helpers and extra request headers the app uses.
package im.delight.android.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class AdvancedWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    interface Listener {
        fun onPageStarted(url: String, favicon: Bitmap?)
        fun onPageFinished(url: String)
        fun onPageError(errorCode: Int, description: String, failingUrl: String)
        fun onDownloadRequested(
            url: String,
            suggestedFilename: String,
            mimeType: String,
            contentLength: Long,
            contentDisposition: String,
            userAgent: String
        )
        /** A link the WebView cannot load itself (not http/https), e.g. tel: or mailto:. */
        fun onExternalPageRequest(url: String)
    }

    private var listener: Listener? = null
    private val httpHeaders = HashMap<String, String>()

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url.orEmpty(), favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(url.orEmpty())
            }

            @Deprecated("as in WebViewClient")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                listener?.onPageError(errorCode, description.orEmpty(), failingUrl.orEmpty())
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (URLUtil.isNetworkUrl(url)) return false
                listener?.onExternalPageRequest(url)
                return true
            }
        }
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(
                url,
                URLUtil.guessFileName(url, contentDisposition, mimeType),
                mimeType.orEmpty(),
                contentLength,
                contentDisposition.orEmpty(),
                userAgent.orEmpty()
            )
        }
    }

    /**
     * The activity argument is ignored here, whereas the library keeps it to open a file chooser
     * for upload fields and to receive the chooser's result.
     */
    fun setListener(activity: Activity?, listener: Listener?) {
        this.listener = listener
    }

    fun setGeolocationEnabled(enabled: Boolean) = settings.setGeolocationEnabled(enabled)

    fun setMixedContentAllowed(allowed: Boolean) {
        settings.mixedContentMode =
            if (allowed) WebSettings.MIXED_CONTENT_ALWAYS_ALLOW else WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    fun setCookiesEnabled(enabled: Boolean) = CookieManager.getInstance().setAcceptCookie(enabled)

    fun setThirdPartyCookiesEnabled(enabled: Boolean) =
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled)

    /** Sent with every [loadUrl] from now on. */
    fun addHttpHeader(name: String, value: String) {
        httpHeaders[name] = value
    }

    override fun loadUrl(url: String) = super.loadUrl(url, httpHeaders)
}
