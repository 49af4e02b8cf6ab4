// Reaches the served SwipeDismissBehavior's package-private drag helper for
// app.dispatch.LifecycleRunnable (through com.google.android.material.behavior.SwipeDismissAccess).
package app.dispatch

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior

val SwipeDismissBehavior<*>.dragHelper: ViewDragHelper?
    get() = SwipeDismissAccess.dragHelper(this)
