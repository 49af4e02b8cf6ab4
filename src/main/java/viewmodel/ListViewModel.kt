package viewmodel

/** My creations' presenter and view (app.creation.*) under the names this package gives them. */
typealias ListViewModel = app.creation.ListViewModel
typealias MainActivityHost = app.creation.MyCreationView
