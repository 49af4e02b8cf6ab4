// Stand-in for CameraX's SessionConfigurationCompat (renamed params.*): the surfaces a capture
// session is opened with.
package params

class SessionSettings(@JvmField val surfaces: List<*>)
