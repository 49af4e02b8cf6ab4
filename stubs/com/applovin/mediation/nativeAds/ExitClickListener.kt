// Stand-in for the exit button's R8-merged click listener (obfuscated under
// com.applovin.mediation.nativeAds): a tap closes every activity of the app's task.
package com.applovin.mediation.nativeAds

import android.app.Activity
import android.view.View

class ExitClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.finishAffinity()
}
