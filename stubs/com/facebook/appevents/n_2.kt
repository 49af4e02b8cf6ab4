// Stands in for the shared last-click time R8 moved under com.facebook.appevents.n_2:
// lastClickTime is the time (ms) of the last accepted tap, which the item handlers compare to drop
// double taps.
package com.facebook.appevents

object n_2 {
    @JvmField
    var lastClickTime: Long = 0L
}
