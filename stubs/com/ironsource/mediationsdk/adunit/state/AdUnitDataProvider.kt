// Stand-in for the ironSource SDK's per-event data source (ads SDK, not served).
package com.ironsource.mediationsdk.adunit.state

fun interface AdUnitDataProvider {
    fun getData(event: AdUnitEvent): HashMap<String, String>
}
