// Stand-in for a one-argument kotlinx.coroutines flow operator under its obfuscated name (p2.u_2),
// which the splash sync puts between its build and count steps: Flow.cancellable, which keeps the
// steps in order (the build reads the count the next step advances).
package jk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable

class CancellableFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream.cancellable()
