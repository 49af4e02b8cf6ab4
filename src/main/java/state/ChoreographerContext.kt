/*
 * A FrameClock coroutine context element that holds the main thread's Choreographer.
 */
package state

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal object ChoreographerContext : FrameClock {
    /**
     * Choreographer.getInstance returns the instance for the calling thread, so the call is run on
     * Main. The caller blocks until Main runs it.
     */
    private val choreographer = runBlocking(Dispatchers.Main.immediate) { Choreographer.getInstance() }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // fold visits only this element. The lookup and combine methods below use the default
        // Element behaviour.
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
