package app.result

/** The result screen's presenter under the name the conversion callback imports. */
typealias ResultViewPresenter = app.viewresult.image.ViewResultPresenter
