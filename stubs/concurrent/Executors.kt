// Stand-ins for the coroutine IO dispatcher and CameraX's direct executor (renamed concurrent.*).
package concurrent

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}

object ExecutorHelpers {
    @JvmStatic
    fun direct(): Executor = Executor { it.run() }
}
