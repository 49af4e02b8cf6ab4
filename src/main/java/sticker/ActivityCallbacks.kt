/*
 * Lifecycle callbacks whose seven methods are all empty, so registering them adds no behaviour to
 * any activity; kind is only stored.
 */
package sticker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activity-lifecycle callbacks the application registers (kinds 1 and 0). The code gives them
 * no work: attribution is never started, so each event is let through.
 */
class ActivityCallbacks(val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
