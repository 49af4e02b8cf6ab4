// Stand-in for kotlinx.coroutines' internal AbortFlowException (renamed kk.*): stops a flow
// collection early on behalf of owner.
package kk

import java.util.concurrent.CancellationException

/**
 * Keeps its full stack trace, which the library's version clears in fillInStackTrace.
 */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
