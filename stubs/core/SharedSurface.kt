// Stand-ins for CameraX's DeferrableSurface use counting (renamed core.SharedSurface and
// core.SurfaceClosedException): a surface marked closed refuses new uses (none is closed here).
package core

class SurfaceClosedException(message: String) : Exception(message)

class SharedSurface {
    @JvmField val lock = Any()
    @JvmField var useCount = 0
    @JvmField var closed = false

    @Throws(SurfaceClosedException::class)
    fun incrementUseCount() = synchronized(lock) {
        if (closed) throw SurfaceClosedException("Cannot begin use on a closed surface.")
        useCount++
    }

    /**
     * Unlike CameraX, reaching zero uses on a closed surface signals no termination here.
     */
    fun decrementUseCount() = synchronized(lock) {
        if (useCount == 0) throw IllegalStateException("Decrementing use count occurs more times than incrementing")
        useCount--
    }
}
