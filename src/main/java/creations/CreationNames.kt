package creations

/** My creations' presenter and view (app.creation.*) under the names this package uses. */
typealias ListViewModel = app.creation.ListViewModel
typealias MainActivityHost = app.creation.MainActivityHost
