// Stands in for Play Core's service connection under its obfuscated name (wc.p_2): e holds the
// task sources waiting on it, f guards them.
package wc

import com.google.android.gms.tasks.TaskCompletionSource

class p_2 {
    @JvmField val e = HashSet<TaskCompletionSource<*>>()
    @JvmField val f = Any()
}
