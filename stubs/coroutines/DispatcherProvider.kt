// Stand-in for kotlinx-coroutines' Dispatchers (renamed coroutines.DispatcherProvider): the
// background dispatcher is the served Dispatchers.IO.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmStatic
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
