package common

/** My creations' presenter (creations.ListViewModel) under the name the row binding checks. */
typealias SampleViewModel = app.creation.ListViewModel
