// Stand-ins for AppLovin SDK internals (ads SDK, not served; obfuscated com.applovin.impl.*): no ad
// is shown or loaded; the helpers the merged callbacks call do nothing.
package com.applovin.impl

import android.app.Activity
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity

class og_2 {
    companion object {
        @JvmStatic
        fun u(target: og_2?, flag: Boolean) {}
    }
}

class p1_2 {
    class a_2 {
        companion object {
            @JvmStatic
            fun i(target: a_2?, flag: Boolean) {}
        }
    }
}

class hb_2

class yb_2

class z_2

class a0_2

class zb_2 {
    fun interface a_2 {
        fun a(activity: Activity)
    }
}

class r_2 {
    fun interface b_2 {
        fun a(event: hb_2, entry: yb_2)
    }
}

class x_2 {
    companion object {
        @JvmStatic
        fun b(entry: yb_2?, a: z_2?, b: a0_2?, sdk: com.applovin.impl.sdk.k_2?, activity: MaxDebuggerAdUnitDetailActivity?) {}

        @JvmStatic
        fun c(target: x_2?, sdk: com.applovin.impl.sdk.k_2?, a: z_2?, b: a0_2?, event: hb_2?, entry: yb_2?) {}
    }
}

class ob_2 {
    companion object {
        @JvmStatic
        fun c(target: ob_2?, context: android.content.Context?, interval: Long) {}
    }
}

class xl {
    companion object {
        @JvmStatic
        fun a(target: xl?, thread: Thread?, timeoutMillis: Long) {}
    }
}

class xq {
    class a_2 {
        companion object {
            @JvmStatic
            fun a(target: a_2?, callback: Any?, data: Long) {}
        }
    }
}

/** ExoPlayer's first-frame event as AppLovin bundles it: the event time, position and output. */
class zu(@JvmField val eventTime: Any?, @JvmField val positionMs: Long, @JvmField val output: Any?)

class n9_2

/** An AppLovin ad request result that a mapper turns into an ad (no ad is ever loaded). */
class ql
