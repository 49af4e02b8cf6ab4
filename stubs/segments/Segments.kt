// Stand-ins for media segments sorted by order or time (renamed segments.*; origin unclear).
package segments

class Segment(val order: Int)

class SegmentHolder(val segment: Segment)

class TimedSegment(val time: Long)
