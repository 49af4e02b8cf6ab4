// Stand-ins for the obfuscated member names that app.dispatch.LifecycleRunnable calls on the served
// SwipeDismissBehavior (a = its drag helper, b = its dismiss listener) and ViewDragHelper
// (continueSettling() = continueSettling(true)); they hand on to the served members.
package app.dispatch

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior

val SwipeDismissBehavior<*>.a: ViewDragHelper?
    get() = SwipeDismissAccess.dragHelper(this)

val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener?
    get() = listener

fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)
