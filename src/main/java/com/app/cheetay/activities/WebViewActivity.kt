package com.app.cheetay.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.cheetay.core.AppSupportActivity

/**
 * Shows the page given in the "url" extra; links open inside the same view.
 */
class WebViewActivity : AppSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply {
            webViewClient = WebViewClient()
            loadUrl(getStringExtra("url"))
        })
    }
}
