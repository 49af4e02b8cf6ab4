// Stand-in for the Facebook SDK's feature-check callback (analytics SDK, not served; obfuscated
// com.facebook.internal.p_2): told whether a feature is enabled.
package com.facebook.internal

fun interface p_2 {
    fun c(enabled: Boolean)
}
