// Stand-in for CameraX's SequentialExecutor (renamed app.executor.TorchController): runs its tasks
// one after another on the executor it wraps; scheduleNext starts the next queued task.
package app.executor

import java.util.concurrent.Executor

class TorchController(private val executor: Executor) : Executor {
    private val queue = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(task: Runnable) {
        queue.addLast(task)
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        val next = queue.removeFirstOrNull()
        active = next
        if (next != null) executor.execute(app.tracking.DelegatingRunnable(0, next, this))
    }
}
