// Stand-in for an ExoPlayer listener event token (renamed events.EventToken).
package events

class EventToken(@JvmField val kind: Int)
