// Stand-in for Compose's MonotonicFrameClock (renamed state.FrameClock): a coroutine context
// element found under its own key.
package state

import kotlin.coroutines.CoroutineContext

/**
 * Lacks withFrameNanos, the suspending frame call of Compose's MonotonicFrameClock.
 */
interface FrameClock : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}
