// Stand-ins for kotlinx's launch and a view-hiding helper (renamed coroutines.CoroutineHelpers):
// launchDefault starts block in scope with the default start; hideView makes a view gone.
package coroutines

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineHelpers {
    /**
     * Ignores start and mask; kotlinx's launch honours lazy or undispatched starts.
     */
    @JvmStatic
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
