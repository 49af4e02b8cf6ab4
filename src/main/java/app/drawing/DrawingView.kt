package app.drawing

/** The sketch screen as its presenter sees it (DrawingActivity). */
interface DrawingView
