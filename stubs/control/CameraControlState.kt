// Stand-in for a CameraX camera-control's activity state (renamed control.CameraControlState).
package control

class CameraControlState(@JvmField var control: Any?) {
    @JvmField var active = false
    @JvmField var pendingUpdate = false
    @JvmField var completer: Any? = null
}
