package common

/** The list adapter of the favourites tab under the name its binding casts to. */
typealias ItemListAdapter = app.base.ItemAdapter<*>
