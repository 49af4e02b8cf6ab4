/*
 * Coroutine body that sets up the web view and then loads the URL: a transparent background, a
 * fixed mobile user agent, a plain WebViewClient, JavaScript and CustomWebChromeClient. If any
 * step throws, it runs DismissDialogJob on the main dispatcher.
 */
package app.util

import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWebPageJob(private val webView: WebView, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.settings.userAgentString =
                "Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36"
            webView.webViewClient = WebViewClient()


            webView.settings.javaScriptEnabled = true
            // Use custom chrome client instead of default
            webView.webChromeClient = CustomWebChromeClient(webView)


            // All settings are applied before loadUrl, so the first load already uses them.
            webView.loadUrl(url)
        } catch (e: Exception) {
            withContext(Dispatchers.Main, DismissDialogJob(webView))

            e.printStackTrace()
        }
    }
}
