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
    /** Where writeFile puts report files; nothing is written while it is unset. */
    @JvmField
    var reportDir: File? = null

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope

    @JvmStatic
    fun writeFile(fileName: String, content: String) {
        val dir = reportDir ?: return
        dir.mkdirs()
        File(dir, fileName).writeText(content)
    }
}
