// Stands in for Play Core's service connection under its obfuscated name (wc.p_2): pendingTasks
// holds the task sources waiting on it, lock guards them.
package wc

import com.google.android.gms.tasks.TaskCompletionSource

class ServiceConnection {
    @JvmField val pendingTasks = HashSet<TaskCompletionSource<*>>()
    @JvmField val lock = Any()
}
