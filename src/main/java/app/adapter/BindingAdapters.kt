package app.adapter

/** app.adapters.BindingAdapters under this package's name. */
typealias BindingAdapters = app.adapters.BindingAdapters
