// Stand-in for the rows datatransport's event store reads back (renamed events.EventRecord): one
// column-name-to-value map per row.
package events

class EventRecord(val rows: List<Map<String, Any?>>)
