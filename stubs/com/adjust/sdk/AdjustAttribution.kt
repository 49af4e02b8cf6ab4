// Stand-ins for Adjust's attribution and its listener (attribution SDK, not served): no attribution
// ever arrives here.
package com.adjust.sdk

class AdjustAttribution(
    @JvmField var trackerToken: String? = null,
    @JvmField var trackerName: String? = null,
    @JvmField var network: String? = null,
)

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}
