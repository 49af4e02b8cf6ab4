// Stands in for the ads SDK's delayed splash-ad task (ResumeAdTask(kind, adManager, activity,
// callback)): it would show the splash interstitial if one had loaded; none loads here, so it lets
// the flow go on through the callback's onNextAction at once.
package tasks

import android.app.Activity
import app.ads.AdCallback
import com.nlbn.ads.util.AdManager

class ResumeAdTask(
    val kind: Int,
    val adManager: AdManager,
    val activity: Activity,
    val callback: AdCallback?
) : Runnable {
    override fun run() {
        callback?.onNextAction()
    }
}
