// Stand-ins for Firebase components' Provider, Deferred and Deferred.DeferredHandler (renamed
// provider.*).
package provider

fun interface Provider {
    fun get(): Any?
}

interface DeferredProvider

fun interface ProviderHandler {
    fun handle(provider: Provider)
}
