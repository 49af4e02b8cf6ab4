// Stands in for the click listener that R8 merged under an AppLovin name (not AppLovin code): kind 3
// runs the screen action it holds, kind 5 cancels the dialog it holds.
package com.applovin.mediation.nativeAds

import android.app.Dialog
import android.view.View

class a_2(val target: Any, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as () -> Unit)()
            5 -> (target as Dialog).cancel()
        }
    }
}
