// Stand-in for kotlinx-coroutines' CoroutineScope(context) factory (renamed scope.ScopeFactory);
// hands on to the served one.
package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
