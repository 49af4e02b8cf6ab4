// Stand-ins for the Facebook SDK's app-event queue (analytics SDK, not served; obfuscated
// com.facebook.appevents.*): events are collected per token-and-app pair (b_2) and flushed to the
// log, as no server is here.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/** An access token and app id pair. */
data class b_2(val accessTokenString: String?, val applicationId: String)

/** One app event. */
class e_2(val name: String, val parameters: Bundle?)

/** The events of one pair; a adds one. */
class t_2 {
    val events = ArrayList<e_2>()

    fun a(event: e_2) {
        events.add(event)
    }
}

enum class j_2 { AUTO, EXPLICIT_ONLY }

enum class o_2 { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

/** The logger settings: p gives the flush behaviour. */
class k_2 {
    @Volatile
    var flushBehavior = j_2.AUTO

    fun p(): j_2 = flushBehavior

    companion object {
        @JvmField
        val b = k_2()
    }
}

class AppEventCollection {
    private val states = LinkedHashMap<b_2, t_2>()

    @Synchronized
    fun eventsStateFor(key: b_2): t_2 = states.getOrPut(key) { t_2() }

    @Synchronized
    fun eventCount(): Int = states.values.sumOf { it.events.size }

    @Synchronized
    fun drain(): Map<b_2, List<e_2>> {
        val drained = states.mapValues { ArrayList(it.value.events) }
        states.clear()
        return drained
    }
}

class h_2 private constructor() {
    companion object {
        @JvmField
        val a = AppEventCollection()

        @JvmField
        val b: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "app-events").apply { isDaemon = true }
        }

        @JvmField
        var c: ScheduledFuture<*>? = null

        /**
         * Flushes even when k_2's behaviour is EXPLICIT_ONLY, a case in which the SDK's timer
         * flush does nothing.
         */
        @JvmField
        val d = Runnable {
            c = null
            d(o_2.TIMER)
        }

        /**
         * Drained events are only logged and then lost, whereas the SDK's flush sends them to the
         * Graph API.
         */
        @JvmStatic
        fun d(reason: o_2) {
            for ((pair, events) in a.drain()) {
                Log.d("AppEvents", "flush ($reason) of ${events.size} events for ${pair.applicationId}")
            }
        }
    }
}

/** The SDK's own event logger. */
class l_2(val context: Context) {
    fun f(eventName: String, parameters: Bundle?) {
        Log.d("AppEvents", "$eventName $parameters")
    }
}
