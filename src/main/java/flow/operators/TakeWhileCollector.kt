/*
 * Forwards each value downstream while the predicate holds, and stops the whole flow by throwing
 * AbortFlowException, which carries this collector, at the first value that fails it.
 */
package flow.operators

import kk.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector

class TakeWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
