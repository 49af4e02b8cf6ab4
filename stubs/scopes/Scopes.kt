// Stand-in for kotlinx's CoroutineScope(context) (renamed scopes.Scopes.create).
package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object Scopes {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
