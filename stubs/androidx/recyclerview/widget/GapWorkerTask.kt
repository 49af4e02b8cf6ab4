// Stand-in for RecyclerView's GapWorker.Task (obfuscated androidx.recyclerview.widget.p_2; the served
// class is package-private): one prefetch task.
package androidx.recyclerview.widget

/**
 * Lacks the position field and clear() of RecyclerView's GapWorker.Task.
 */
class GapWorkerTask {
    @JvmField var immediate = false
    @JvmField var viewVelocity = 0
    @JvmField var distanceToItem = 0
    @JvmField var view: RecyclerView? = null
}
