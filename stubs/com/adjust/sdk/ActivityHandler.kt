// Stand-in for Adjust's ActivityHandler (attribution SDK, not served): nothing is tracked; the
// enabled flag is kept.
package com.adjust.sdk

class ActivityHandler {
    var isEnabled = true
        private set

    companion object {
        @JvmStatic
        fun a(handler: ActivityHandler, enabled: Boolean) {
            handler.isEnabled = enabled
        }
    }
}
