// Stand-in for ExoPlayer's ListenerSet.Event (renamed events.ListenerEvent): what is done to each listener.
package events

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
