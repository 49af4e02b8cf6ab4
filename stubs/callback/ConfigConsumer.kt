// Stand-in for a CameraX consumer of session settings (renamed callback.ConfigConsumer).
package callback

fun interface ConfigConsumer {
    fun accept(value: Any?)
}
