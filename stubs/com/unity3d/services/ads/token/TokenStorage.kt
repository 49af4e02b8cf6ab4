// Stand-ins for Unity Ads' token storage (ads SDK, not served): the native token is not kept.
package com.unity3d.services.ads.token

fun interface INativeTokenGeneratorListener {
    fun onReady(token: String?)
}

object InMemoryTokenStorage {
    @JvmStatic
    fun a(token: String?) {
    }
}
