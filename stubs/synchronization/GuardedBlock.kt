// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed synchronization.*).
package synchronization

fun interface GuardedBlock {
    fun execute(): Any?
}
