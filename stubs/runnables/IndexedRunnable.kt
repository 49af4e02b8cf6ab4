// Stand-in for CameraX's merged runnable (renamed runnables.IndexedRunnable): kind 2 applies the
// updater's pending session config and then completes the completer.
package runnables

import app.dispatch.SessionConfigUpdater
import futures.Completer

class IndexedRunnable(val kind: Int, val target: Any?, val completer: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (target as SessionConfigUpdater).update()
        (completer as Completer<Any?>).set(null)
    }
}
