// Stand-ins for AppLovin SDK internals (ads SDK, not served; obfuscated com.applovin.impl.sdk.*):
// the SDK never starts, so the helpers DelegatingRunnable forwards to do nothing.
package com.applovin.impl.sdk

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.view.View
import com.applovin.impl.n9_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener

class AppLovinAdServiceImpl {
    companion object {
        @JvmStatic
        fun c(service: AppLovinAdServiceImpl?, task: n9_2?) {}
    }
}

class g_2 {
    companion object {
        @JvmStatic
        fun a(delegate: g_2?, rootView: View?) {}
    }
}

class j_2 {
    companion object {
        @JvmStatic
        fun c(client: j_2?, responseCode: String?) {}

        @JvmStatic
        fun d(client: j_2?, activity: Activity?) {}
    }
}

class l_2 {
    companion object {
        @JvmStatic
        fun b(request: l_2?, listener: AppLovinBidTokenCollectionListener?) {}
    }
}

class m_2 {
    companion object {
        @JvmStatic
        fun a(request: m_2?, listener: AppLovinBidTokenCollectionListener?) {}
    }
}

class q_2 {
    companion object {
        @JvmStatic
        fun a(repository: q_2?, endTimeMillis: Long?) {}
    }
}

class w_2 {
    companion object {
        @JvmStatic
        fun c(collector: w_2?, request: GetTopicsRequest?) {}

        @JvmStatic
        fun d(collector: w_2?, topics: List<*>?) {}

        @JvmStatic
        fun e(collector: w_2?, error: String?) {}
    }
}
