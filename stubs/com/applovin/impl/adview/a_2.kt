// Stand-in for an AppLovin ad-view controller (ads SDK, not served; obfuscated
// com.applovin.impl.adview.a_2): no ad view exists, so its helpers do nothing.
package com.applovin.impl.adview

class a_2 {
    companion object {
        @JvmStatic
        fun f(controller: a_2?, value: Int) {}

        @JvmStatic
        fun q(controller: a_2?, ad: Any?) {}

        @JvmStatic
        fun n(controller: a_2?, webView: android.webkit.WebView?) {}

        @JvmStatic
        fun e(controller: a_2?, event: android.view.MotionEvent?) {}
    }
}
