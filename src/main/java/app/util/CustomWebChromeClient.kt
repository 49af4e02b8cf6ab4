/*
 * Watches a WebView's load progress. At 100 it dismisses the ModeHandler instance for the
 * WebView's context, if there is one.
 */
package app.util

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.base.ModeHandler

/** Closes the loading dialog once the page has loaded. */
class CustomWebChromeClient(private val webView: WebView) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) ModeHandler.getInstance(webView.context)?.dismiss()
    }
}
