// Stand-in for the Facebook SDK's app-event store (analytics SDK, not served; obfuscated
// com.facebook.appevents.i_2): nothing is sent; b records what it was given, f keeps the events
// persisted for a token-and-app pair.
package com.facebook.appevents

import androidx.lifecycle.a1_2

class i_2 private constructor() {
    companion object {
        private val stored = ArrayList<Any?>()
        private val persisted = LinkedHashMap<b_2, MutableList<e_2>>()

        @JvmStatic
        fun b(value: a1_2?): Int {
            stored.add(value)
            return stored.size
        }

        @JvmStatic
        fun f(pair: b_2, events: t_2) {
            synchronized(persisted) { persisted.getOrPut(pair) { ArrayList() }.addAll(events.events) }
        }
    }
}
