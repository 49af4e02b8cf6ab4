// Stand-in for CameraX's DeferrableSurface termination state (renamed surfaces.ManagedSurface).
package surfaces

class ManagedSurface {
    @JvmField val lock = Any()
    @JvmField var terminationCompleter: Any? = null
}
