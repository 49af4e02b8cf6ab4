// Stand-in for the Facebook SDK's app-event store (analytics SDK, not served; obfuscated
// com.facebook.appevents.i_2): nothing is sent; b records what it was given.
package com.facebook.appevents

import androidx.lifecycle.a1_2

class i_2 private constructor() {
    companion object {
        private val stored = ArrayList<Any?>()

        @JvmStatic
        fun b(value: a1_2?): Int {
            stored.add(value)
            return stored.size
        }
    }
}
