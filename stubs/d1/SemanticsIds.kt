// Stand-in for Compose's semantics id generator (obfuscated d1.a_2): one shared counter.
package d1

import java.util.concurrent.atomic.AtomicInteger

class SemanticsIds private constructor() {
    companion object {
        @JvmField
        val lastIdentifier = AtomicInteger(0)
    }
}
