// Stand-in for Adjust's ActivityHandler (attribution SDK, not served): nothing is tracked, and
// enabling or disabling it changes nothing.
package com.adjust.sdk

class ActivityHandler {
    companion object {
        @JvmStatic
        fun a(handler: ActivityHandler, enabled: Boolean) {
        }
    }
}
