// Stand-ins for DataStore internals (obfuscated p2.*): SingleProcessDataStore (obfuscated h0_2) is
// the single-process store (produceFile makes its file; activeFiles holds the paths of active
// stores, guarded by activeFilesLock); h_2 is a store's serializer handle.
package p2

import java.io.File

class SingleProcessDataStore(@JvmField val produceFile: () -> File) {
    companion object {
        @JvmField val activeFiles = HashSet<String>()
        @JvmField val activeFilesLock = Any()
    }
}

class h_2(@JvmField val name: String)
