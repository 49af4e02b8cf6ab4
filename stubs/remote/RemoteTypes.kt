// Stand-ins for Firebase Remote Config's fetched entry and group (renamed remote.*).
package remote

class RemoteEntry(val key: String, val value: String?)

class RemoteGroup(val entries: List<RemoteEntry>)
