// Stand-in for an AppLovin SDK internal (ads SDK, not served; obfuscated com.applovin.impl.sdk.f_2):
// its helper does nothing.
package com.applovin.impl.sdk

class f_2 {
    class a_2

    companion object {
        @JvmStatic
        fun b(target: a_2?, value: Int) {}
    }
}
