/*
 * A FrameClock context element with no behaviour of its own. fold visits only this element. get,
 * minusKey and plus use the default Element implementations.
 */
package state

import kotlin.coroutines.CoroutineContext

object NoopContextElement : FrameClock {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
