// Stand-in for datatransport's TransportContext as the event query receives it (renamed
// shared.EventContext): the backend the events are for.
package shared

class EventContext(@JvmField val backendName: String)
