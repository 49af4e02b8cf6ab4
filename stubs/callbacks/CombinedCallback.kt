// Stand-in for Firebase components' chained handler (renamed callbacks.CombinedCallback): hands a
// provider to the first handler, then the second.
package callbacks

import provider.Provider
import provider.ProviderHandler

class CombinedCallback(val kind: Int, val first: ProviderHandler, val second: ProviderHandler) : ProviderHandler {
    override fun handle(provider: Provider) {
        first.handle(provider)
        second.handle(provider)
    }
}
