package app.adapter

/** The list adapter (app.base.ItemAdapter) of any items, under the name the item handler uses. */
typealias ItemAdapter = app.base.ItemAdapter<Any?>
