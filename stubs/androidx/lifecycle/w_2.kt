// Stand-ins for LifecycleRegistry and Lifecycle.Event as obfuscated androidx.lifecycle.w_2 / m_2:
// the served registry, with e handling one event.
package androidx.lifecycle

typealias m_2 = Lifecycle.Event

class w_2(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun e(event: m_2) = handleLifecycleEvent(event)
}
