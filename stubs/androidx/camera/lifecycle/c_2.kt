// Stand-in for the mapper ProcessCameraProvider.getInstance puts on the CameraX initialisation
// future (obfuscated androidx.camera.lifecycle.c_2): it hands the initialised CameraX to the
// provider, and gives the provider.
package androidx.camera.lifecycle

import android.content.Context
import androidx.arch.core.util.Function
import camera.CameraCore

class c_2(context: Context) : Function<CameraCore, d_2> {
    override fun apply(input: CameraCore): d_2 {
        val provider = d_2.g
        provider.cameraCore = input
        return provider
    }
}
