// Stands in for the ads SDK's consent-result listener that R8 merged under this name
// (com.applovin.exoplayer2.ui.k_2): with no ads here there is nothing to load once consent is
// gathered, so the result is taken and nothing follows.
package com.applovin.exoplayer2.ui

import com.nlbn.ads.util.ConsentManager

class k_2(private val activity: Any, private val kind: Int) : ConsentManager.OnConsentListener {
    override fun onConsentResult() {}
}
