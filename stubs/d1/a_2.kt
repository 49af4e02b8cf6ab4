// Stand-in for Compose's semantics id generator (obfuscated d1.a_2): one shared counter.
package d1

import java.util.concurrent.atomic.AtomicInteger

class a_2 private constructor() {
    companion object {
        @JvmField
        val i = AtomicInteger(0)
    }
}
