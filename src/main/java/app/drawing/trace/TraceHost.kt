package app.drawing.trace

/** The trace screen as its presenter sees it (DrawingTraceActivity). */
interface TraceHost
