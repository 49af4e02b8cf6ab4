// Stand-in for CameraX's ProcessCameraProvider (obfuscated androidx.camera.lifecycle.d_2): the one
// provider of the process (instance), the lock and the CameraX initialisation future that
// getInstance keeps, unbindAll and bindToLifecycle. Binding gives each use case the device
// (camera.CameraCore): the preview gets its frame at once; the use cases of an owner are unbound
// when it is destroyed.
package androidx.camera.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import camera.CameraCore
import camera.FlashListener
import camera.LensSelector
import capture.CaptureSession
import com.google.common.util.concurrent.ListenableFuture
import usecase.Preview
import usecase.UseCase

class ProcessCameraProvider private constructor() {
    @JvmField
    val lock = Any()

    @JvmField
    var cameraXInitializeFuture: ListenableFuture<CameraCore>? = null

    /** Set by the initialisation future's mapper (CameraProviderMapper). */
    var cameraCore: CameraCore? = null

    private val control = FlashListener()
    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    /**
     * Any thread works here; CameraX's unbindAll and bindToLifecycle throw IllegalStateException
     * off the main thread.
     */
    fun unbindAll() {
        for (useCase in bound.keys) useCase.camera = null
        bound.clear()
    }

    /** Binds the non-null use cases to the owner and returns the camera. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: LensSelector, vararg useCases: UseCase?): CaptureSession {
        val core = cameraCore ?: throw IllegalStateException("CameraX is not initialized")
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("Trying to bind to a destroyed lifecycle")
        }
        for (useCase in useCases) {
            if (useCase == null) continue
            val other = bound[useCase]
            if (other != null && other !== owner) throw IllegalStateException("Use case already bound to another lifecycle")
            if (other == null) {
                bound[useCase] = owner
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && bound.remove(useCase) != null) useCase.camera = null
                })
            }
            useCase.camera = core
            (useCase as? Preview)?.deliverFrame()
        }
        // The selector is never read; CameraX picks the camera with it and throws
        // IllegalArgumentException when none matches.
        return CaptureSession(core, control)
    }

    companion object {
        @JvmField
        val instance = ProcessCameraProvider()
    }
}
