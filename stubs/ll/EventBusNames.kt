// Stand-ins for EventBus under its obfuscated names (ll.*): e_2.b() is the default bus, whose
// i/k/e are register, unregister and post; l_2 is the @Subscribe annotation. Each hands on to the
// served EventBus.
package ll

import org.greenrobot.eventbus.EventBus

typealias l_2 = org.greenrobot.eventbus.Subscribe

class e_2 private constructor(private val bus: EventBus) {
    fun i(subscriber: Any) = bus.register(subscriber)
    fun k(subscriber: Any) = bus.unregister(subscriber)
    fun e(event: Any) = bus.post(event)

    companion object {
        private val default by lazy { e_2(EventBus.getDefault()) }

        @JvmStatic
        fun b(): e_2 = default
    }
}
