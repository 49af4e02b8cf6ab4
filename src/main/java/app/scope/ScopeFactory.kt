/*
 * Gives Java callers a static way to build a coroutine scope from a context.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Makes a coroutine scope on a context (CoroutineScope(context)). */
object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
