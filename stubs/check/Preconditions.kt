// Stand-in for CameraX's Preconditions (renamed check.*), message first as the caller passes it.
package check

object Preconditions {
    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
