// Stand-in for CameraX's CameraXExecutors (renamed coroutines.ExecutorUtils): the direct executor,
// which runs each task at once on the calling thread.
package coroutines

import java.util.concurrent.Executor

object ExecutorUtils {
    @JvmStatic
    fun directExecutor(): Executor = Executor { it.run() }
}
