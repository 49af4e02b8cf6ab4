/*
 * Combines the shared default scope with an injected context and a SupervisorJob whose parent is
 * read from that context; an empty context has no Job, so the supervisor has no parent.
 */
package app.typeface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

class AsyncFontLoader(asyncTypefaceCache: AsyncTypefaceCache) {

    init {
        val injectedContext = EmptyCoroutineContext
        CoroutineScope(defaultScope + injectedContext + SupervisorJob(injectedContext[Job]))
    }

    companion object {

        /**
         * One DefaultScope is shared by every loader.
         */
        @JvmField
        val defaultScope = DefaultScope()
    }
}
