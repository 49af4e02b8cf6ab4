// Stand-ins for Compose's font-family resolver internals (UI toolkit internals, renamed
// app.typeface.*): the resolver type, the platform interceptor, the shared request and async caches,
// a resolved result, and the exception handler that drops the failures of async font loads.
package app.typeface

import app.shared.TypefaceRequestCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

interface FontResolver

interface PlatformResolveInterceptor

class AsyncTypefaceCache

interface TypefaceResult

class ImmutableTypefaceResult(val value: Any) : TypefaceResult

object TypefaceDefaults {
    @JvmField val requestCache = TypefaceRequestCache()
    @JvmField val asyncCache = AsyncTypefaceCache()
}

class DefaultScope : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
