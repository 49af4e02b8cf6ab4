package adapter

/** The text screen's presenter under the name the text screen imports. */
typealias ItemAdapter = app.text.TextPresenter
