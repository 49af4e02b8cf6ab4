// Stand-ins for DataStore Preferences types (renamed preferences.*): a preference key by name, the
// result a corruption handler gives, and the store itself, which nothing here reads or writes (its
// file producer is not called).
package preferences

import java.io.File

class PreferenceKey(val name: String) {
    override fun toString() = name
}

class CorruptionResult(val replaced: Boolean)

class DataStoreInstance(produceFile: () -> File)
