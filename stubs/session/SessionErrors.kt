// Stand-ins for CameraX's session open request and its access error (renamed session.*).
package session

class AccessException(message: String) : Exception(message)

class OpenRequest(@JvmField val opener: Any?)
