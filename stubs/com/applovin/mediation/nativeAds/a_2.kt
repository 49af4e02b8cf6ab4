// Stand-in for an R8-merged click listener (obfuscated com.applovin.mediation.nativeAds.a_2): kind 5
// dismisses the dialog it holds (the delete dialog's cancel button).
package com.applovin.mediation.nativeAds

import android.app.Dialog
import android.view.View

class a_2(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> (target as Dialog).dismiss()
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
