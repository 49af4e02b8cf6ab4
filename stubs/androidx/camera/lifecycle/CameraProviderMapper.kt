// Stand-in for the mapper ProcessCameraProvider.getInstance puts on the CameraX initialisation
// future (obfuscated androidx.camera.lifecycle.c_2): it hands the initialised CameraX to the
// provider, and gives the provider.
package androidx.camera.lifecycle

import android.content.Context
import androidx.arch.core.util.Function
import camera.CameraCore

class CameraProviderMapper(context: Context) : Function<CameraCore, ProcessCameraProvider> {
    override fun apply(input: CameraCore): ProcessCameraProvider {
        val provider = ProcessCameraProvider.instance
        provider.cameraCore = input
        return provider
    }
}
