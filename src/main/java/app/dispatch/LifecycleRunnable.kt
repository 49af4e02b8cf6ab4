package app.dispatch

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.Executor

/**
 * A Runnable dispatched by [kind]: hands the task to an executor, dispatches a lifecycle event
 * once, or polls every frame until a swipe-dismiss drag has settled.
 */
class LifecycleRunnable private constructor(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
    var done: Boolean,
) : Runnable {

    constructor(registry: androidx.lifecycle.LifecycleRegistry, event: androidx.lifecycle.Lifecycle.Event) : this(1, registry, event, false)

    /**
     * The view is the target and the behavior is the arg.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, done: Boolean) : this(2, view, behavior, done)

    /**
     * The target holds the executor and the arg holds the owner, the reverse of the parameter
     * order.
     */
    constructor(owner: Dispatcher, executor: Executor) : this(0, executor, owner, false)

    override fun run() {
        when (kind) {
            // This hands the executor a new wrapper around this runnable instead of doing any work
            // here.
            0 -> (target as Executor).execute(androidx.activity.RunnableWrapper(this, 5))
            1 -> {
                // The event is dispatched only once
                if (!done) {
                    (target as androidx.lifecycle.LifecycleRegistry).handleLifecycleEvent(arg as androidx.lifecycle.Lifecycle.Event)
                    done = true
                }
            }
            else -> {
                val behavior = arg as SwipeDismissBehavior<*>
                val dragHelper = behavior.dragHelper
                // This reposts itself every animation frame while the drag helper is still
                // settling. onDismiss fires only after settling ends and only if done was set.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    (target as View).postOnAnimation(this)
                } else if (done) {
                    behavior.listener?.onDismiss(target as View)
                }
            }
        }
    }
}
