// Stand-ins for Unity Ads' web-view bridge (ads SDK, not served): there is no web view, so an
// invocation's callback goes nowhere.
package com.unity3d.services.core.webview.bridge

class Invocation

fun interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    @JvmStatic
    fun a(invocation: Invocation) {
    }
}
