package app.adapter

/** The font list's adapter under the name the text screen's binding reads. */
typealias ResultsAdapter = app.base.ItemAdapter<*>
