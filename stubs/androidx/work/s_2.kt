// Stand-in for WorkManager's Logger (obfuscated androidx.work.s_2): f builds a tag with the
// WorkManager prefix, d() gives the logger, and a logs at debug level.
package androidx.work

import android.util.Log

class s_2 private constructor() {
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private const val MAX_TAG_LENGTH = 23
        private val logger = s_2()

        @JvmStatic
        fun d(): s_2 = logger

        @JvmStatic
        fun f(tag: String): String {
            val prefixed = "WM-$tag"
            return if (prefixed.length > MAX_TAG_LENGTH) prefixed.substring(0, MAX_TAG_LENGTH) else prefixed
        }
    }
}
