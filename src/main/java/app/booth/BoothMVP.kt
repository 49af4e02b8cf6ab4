package app.booth

/** The category screen's view under the name its presenter takes. */
typealias BoothMVP = booth.BoothView
