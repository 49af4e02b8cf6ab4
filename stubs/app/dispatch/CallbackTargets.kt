// Stand-ins for the CameraX camera2 objects whose futures app.dispatch.CallbackDispatcher completes,
// and for datatransport's cleanup transaction (renamed into app.dispatch).
package app.dispatch

import futures.Completer
import java.util.concurrent.Executor
import persistence.SqlStore
import preview.StreamStatus

/** Applies a pending session config on its executor; there is none to apply here. */
class SessionConfigUpdater(@JvmField val executor: Executor) {
    fun update() {
    }
}

/** The precapture request's capture callback with its completer (kind 1); no capture result arrives here. */
class CompleterCallback(@JvmField val completer: Completer<Any?>, @JvmField val kind: Int)

class FocusControl(@JvmField val cameraControl: RequestControl) {
    @JvmField var isActive = false
    @JvmField var template = 1
}

/** Takes the capture requests submitted to the camera. */
class RequestControl {
    fun submitRequests(requests: List<*>) {
    }
}

class PrecaptureControl(@JvmField val focusControl: FocusControl)

class Pipeline {
    @JvmField var precaptureTriggered = false
}

class PrecaptureStep(@JvmField val cameraControl: PrecaptureControl, @JvmField val pipeline: Pipeline)

class ResultWaiter {
    @JvmField var completer: Completer<Any?>? = null
}

class TorchControl {
    fun enableTorch(completer: Completer<Any?>, on: Boolean) {
        completer.set(null)
    }
}

class TorchCameraControl(@JvmField val torchControl: TorchControl)

class TorchRequest(@JvmField val cameraControl: TorchCameraControl)

class StreamingSession {
    @JvmField var startCompleter: Completer<Any?>? = null
}

class PreviewStreamObserver {
    fun updateStreamState(status: StreamStatus) {
    }
}

fun interface ObservedValueHandler {
    fun handle(value: Any?)
}

/** Drops the stored events older than cutoff and gives how many went (kind 2). */
class CleanupTask(val store: SqlStore, val cutoff: Long, val kind: Int) : (SqlStore) -> Any? {
    override fun invoke(store: SqlStore): Any? {
        val before = store.eventTimes.size
        store.eventTimes.removeAll { it < cutoff }
        return before - store.eventTimes.size
    }
}
