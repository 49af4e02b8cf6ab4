package app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher. */
object MainDispatcher {
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
