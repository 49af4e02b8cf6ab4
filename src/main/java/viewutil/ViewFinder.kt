package viewutil

/** app.util.ViewFinder under this package's name. */
typealias ViewFinder = app.util.ViewFinder
