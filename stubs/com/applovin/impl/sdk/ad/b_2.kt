// Stand-in for an AppLovin ad helper (ads SDK, not served; obfuscated com.applovin.impl.sdk.ad.b_2):
// G maps a request result with the mapper given.
package com.applovin.impl.sdk.ad

import com.applovin.impl.ql
import functions.Mapper

class b_2 private constructor() {
    companion object {
        @JvmStatic
        fun G(mapper: Mapper, result: ql?): Any? = mapper.apply(result)
    }
}
