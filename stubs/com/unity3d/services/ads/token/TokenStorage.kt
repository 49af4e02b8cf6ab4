// Stand-ins for Unity Ads' token storage (ads SDK, not served): the native token is kept in memory.
package com.unity3d.services.ads.token

fun interface INativeTokenGeneratorListener {
    fun onReady(token: String?)
}

object InMemoryTokenStorage {
    @Volatile
    var nativeToken: String? = null
        private set

    @JvmStatic
    fun a(token: String?) {
        nativeToken = token
    }
}
