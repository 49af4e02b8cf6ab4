// Stand-ins for DataStore internals (obfuscated p2.*): h0_2 is the single-process store (a makes
// its file; j holds the paths of active stores, guarded by k); h_2 is a store's serializer handle.
package p2

import java.io.File

class h0_2(@JvmField val a: () -> File) {
    companion object {
        @JvmField val j = HashSet<String>()
        @JvmField val k = Any()
    }
}

class h_2(@JvmField val name: String)
