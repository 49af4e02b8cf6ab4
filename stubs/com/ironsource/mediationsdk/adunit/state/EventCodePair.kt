// Stand-in for the ironSource SDK's pair of event codes (ads SDK, not served): one code when the
// mediation layer reports, one when the provider does.
package com.ironsource.mediationsdk.adunit.state

class EventCodePair(val mediationCode: Int, val providerCode: Int) {
    fun getCode(source: AdUnitEventReporter.Source): Int =
        if (source == AdUnitEventReporter.Source.MEDIATION) mediationCode else providerCode
}
