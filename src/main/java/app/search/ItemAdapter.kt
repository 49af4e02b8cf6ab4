package app.search

/** The text screen's presenter under the name its binding base declares. */
typealias ItemAdapter = app.text.TextPresenter
