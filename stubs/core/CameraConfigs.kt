// Stand-ins for CameraX core configuration types (renamed core.*): option keys, mutable and
// frozen option bundles, tag bundles, capture and session configs, and the capture types.
package core

enum class CaptureType { IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE }

class Option(val id: String) {
    override fun toString() = id
}

interface Config {
    fun retrieveOption(option: Option): Any?
}

fun interface ConfigFactory {
    fun getConfig(captureType: CaptureType): Config
}

interface SessionUnpacker

object ImageOutputOptions {
    @JvmField val PREVIEW_SIZE = Option("camerax.core.imageOutput.previewSize")
    @JvmField val TARGET_ROTATION = Option("camerax.core.imageOutput.targetRotation")
}

object UseCaseOptions {
    @JvmField val DEFAULT_SESSION_CONFIG = Option("camerax.core.useCase.defaultSessionConfig")
    @JvmField val SESSION_UNPACKER = Option("camerax.core.useCase.sessionConfigUnpacker")
    @JvmField val DEFAULT_CAPTURE_CONFIG = Option("camerax.core.useCase.defaultCaptureConfig")
    @JvmField val CAPTURE_UNPACKER = Option("camerax.core.useCase.captureConfigUnpacker")
}

class MutableOptions private constructor() {
    val options = LinkedHashMap<Option, Any?>()

    fun insertOption(option: Option, value: Any?) {
        options[option] = value
    }

    companion object {
        @JvmStatic
        fun create() = MutableOptions()
    }
}

class OptionsBundle private constructor(private val options: Map<Option, Any?>) : Config {
    override fun retrieveOption(option: Option): Any? =
        if (options.containsKey(option)) options[option] else throw IllegalArgumentException("Option does not exist: $option")

    companion object {
        @JvmStatic
        fun from(options: MutableOptions) = OptionsBundle(LinkedHashMap(options.options))
    }
}

open class TagBundle(map: Map<String, Any?>) {
    protected val tags = LinkedHashMap(map)

    fun getTag(key: String): Any? = tags[key]

    fun listKeys(): Set<String> = tags.keys

    companion object {
        @JvmField
        val EMPTY = TagBundle(emptyMap())
    }
}

/**
 * Unlike CameraX's MutableTagBundle, this one has no putTag, so every bundle created here stays
 * empty.
 */
class MutableTagBundle private constructor() : TagBundle(emptyMap()) {
    companion object {
        @JvmStatic
        fun create() = MutableTagBundle()
    }
}

class CaptureConfig(
    @JvmField val surfaces: List<*>,
    @JvmField val implementationOptions: Config?,
    @JvmField val templateType: Int,
    @JvmField val callbacks: List<*>,
    @JvmField val useRepeatingSurface: Boolean,
    @JvmField val tagBundle: TagBundle,
) {
    companion object {
        @JvmField
        val DEFAULT_OPTION = Option("camerax.core.captureConfig.default")
    }
}

class SessionConfig(
    @JvmField val surfaces: List<*>,
    @JvmField val deviceStateCallbacks: List<*>,
    @JvmField val sessionStateCallbacks: List<*>,
    @JvmField val cameraCaptureCallbacks: List<*>,
    @JvmField val errorListeners: List<*>,
    @JvmField val repeatingCaptureConfig: CaptureConfig,
)
