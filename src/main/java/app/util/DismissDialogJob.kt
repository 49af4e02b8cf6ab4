/*
 * Coroutine body that dismisses the ModeHandler for the web view's context, or returns null when
 * there is none.
 */
package app.util

import android.webkit.WebView
import app.base.ModeHandler
import kotlinx.coroutines.CoroutineScope

class DismissDialogJob(private val webView: WebView) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return ModeHandler.getInstance(webView.context)?.dismiss()
    }
}
