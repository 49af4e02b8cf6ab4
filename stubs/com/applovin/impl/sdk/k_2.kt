// Stand-in for an AppLovin SDK internal (ads SDK, not served; obfuscated com.applovin.impl.sdk.k_2):
// initialization is never started, so l does nothing.
package com.applovin.impl.sdk

class k_2 {
    companion object {
        @JvmStatic
        fun l(initializer: k_2?, config: Any?) {}
    }
}
