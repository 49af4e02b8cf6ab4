// Stand-ins for Facebook SDK core types (analytics SDK, not served; obfuscated com.facebook.*): the
// access token (a_2), its manager (g_2.f.h()), a token-refresh result (e_2), a request batch
// (g0_2), a response (h0_2) and its callback (y_2), the SDK's exception (n_2) and log behaviours
// (j0_2). No request ever reaches a server.
package com.facebook

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class a_2(
    @JvmField val g: String,
    @JvmField val j: String,
    @JvmField val k: String,
    @JvmField val c: Set<String>?,
    @JvmField val d: Set<String>?,
    @JvmField val f: Set<String>?,
    @JvmField val h: Any?,
    @JvmField val b: Date,
    @JvmField val lastRefresh: Date,
    @JvmField val l: Date,
    @JvmField val m: String?,
)

class AccessTokenHolder {
    @JvmField
    var c: a_2? = null

    fun c(token: a_2?, saveToCache: Boolean) {
        c = token
    }
}

class g_2 {
    private val holder = AccessTokenHolder()

    /** Runs when a token refresh finishes. */
    fun a() {
    }

    fun h(): AccessTokenHolder = holder

    companion object {
        @JvmField
        val f = g_2()
    }
}

class RefreshResponse {
    @JvmField var accessToken: Any? = null
    @JvmField var expiresAt = 0
    @JvmField var expiresIn = 0
    @JvmField var dataAccessExpirationTime: Any? = null
    @JvmField var graphDomain: Any? = null
}

class RefreshCallback {
    @JvmField val d = AtomicBoolean(true)
}

class e_2(
    @JvmField val a: RefreshResponse,
    @JvmField val b: a_2,
    @JvmField val c: AtomicBoolean,
    @JvmField val d: Set<String>?,
    @JvmField val e: Set<String>?,
    @JvmField val f: Set<String>?,
    @JvmField val g: RefreshCallback,
)

class g0_2 {
    @JvmField
    val f = ArrayList<Any?>()
}

class h0_2(@JvmField val error: n_2?)

fun interface y_2 {
    fun a(response: h0_2)
}

class n_2(message: String?, cause: Throwable?) : RuntimeException(message, cause)

enum class j0_2 { REQUESTS, APP_EVENTS, DEVELOPER_ERRORS }
