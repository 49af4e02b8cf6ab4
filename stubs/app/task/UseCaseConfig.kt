// Stand-in for CameraX's use-case configuration (renamed app.task.*): the option keys of the image
// output, a mutable and a frozen option bundle, and the video capture's config over a bundle.
package app.task

class OptionKey(val id: String) {
    override fun toString() = id
}

object ImageOutputOptions {
    @JvmField
    val TARGET_ASPECT_RATIO = OptionKey("camerax.core.imageOutput.targetAspectRatio")

    @JvmField
    val TARGET_RESOLUTION = OptionKey("camerax.core.imageOutput.targetResolution")
}

open class OptionBundle(protected val options: Map<OptionKey, Any?>) {
    /** The option's value; throws IllegalArgumentException when the bundle lacks it. */
    fun retrieveOption(key: OptionKey): Any? =
        if (options.containsKey(key)) options[key] else throw IllegalArgumentException("Option does not exist: $key")

    companion object {
        @JvmStatic
        fun snapshotOf(bundle: OptionBundle) = OptionBundle(LinkedHashMap(bundle.options))
    }
}

class MutableOptionBundle : OptionBundle(LinkedHashMap())

class UseCaseConfig(val options: OptionBundle)
