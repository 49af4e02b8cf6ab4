// Stand-in for IronSource's SDK view (renamed e_2) that hands a click on a named part to its listener.
package com.ironsource.sdk.k

class e_2 {
    var a: a_2? = null

    fun interface a_2 {
        fun a(name: b_2)
    }

    class b_2(val name: String)
}
