// Stand-ins for ExoPlayer's player internals (renamed player.*): the enabled flag and the listener
// set that events are sent to (no listener is added here, so none hears them).
package player

class EnabledChangedEvent(@JvmField val enabled: Boolean, @JvmField val reason: Int)

class ListenerSet {
    fun sendEvent(eventId: Int, event: Any?) {
    }
}

class PlayerCore {
    @JvmField var enabled = false
    @JvmField val listeners = ListenerSet()
}

class PlayerFacade(@JvmField val player: PlayerCore)

/** The player a video listener belongs to: its analytics sink, current video output and event queue. */
class PlayerEventListener(@JvmField val player: Player) {
    class EventQueue {
        fun post(eventId: Int, event: Any?) {
        }
    }

    class Player(@JvmField val analytics: Any?) {
        @JvmField var videoOutput: Any? = null
        @JvmField val events = EventQueue()
    }
}

/** A media format with the priority track selection orders it by. */
class MediaFormat(@JvmField val priority: Int)

/** A playlist item whose changes listeners hear of. */
class PlayerItem(@JvmField val id: Any?)

fun interface PlayerListener {
    fun onItemChanged(item: PlayerItem, reason: Int)
}
