// Stand-ins for CameraX's OperationCanceledException and ProcessingImageReader, and for the lifecycle
// scope and report-file helpers that app.dispatch.CallbackDispatcher calls (renamed core.*).
package core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.File

class CanceledOperationException(message: String) : Exception(message)

class ProcessingReader {
    @JvmField val lock = Any()
    @JvmField var closeCompleter: Any? = null
}

object Helpers {
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope

    /** Puts a report file in the report folder; nothing is written while there is none. */
    @JvmStatic
    fun writeFile(fileName: String, content: String) {
        val dir = util.LifecycleOwnerHelper.getReportDir() ?: return
        dir.mkdirs()
        File(dir, fileName).writeText(content)
    }
}
