// Stand-in for a CameraX entry sorted by key (renamed camera.KeyedEntry).
package camera

class KeyedEntry(val key: String)
