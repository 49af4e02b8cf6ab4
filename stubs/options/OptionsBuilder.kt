// Stand-in for Camera2ImplConfig.Builder (renamed options.OptionsBuilder): capture-request options
// keyed by CaptureRequest.Key; set and setCaptureRequestOption are the two names callers use.
package options

import android.hardware.camera2.CaptureRequest
import core.MutableOptions
import core.Option
import core.OptionsBundle

class OptionsBuilder(val kind: Int) {
    private val options = MutableOptions.create()

    fun <T> setCaptureRequestOption(key: CaptureRequest.Key<T>, value: T): OptionsBuilder {
        options.insertOption(Option("camera2.captureRequest.option.${key.name}"), value)
        return this
    }

    fun <T> set(key: CaptureRequest.Key<T>, value: T) = setCaptureRequestOption(key, value)

    fun build(): OptionsBundle = OptionsBundle.from(options)
}
