package preview

/** The preview screen's presenter (app.player.PlayerViewModel) under the name this package gives it. */
typealias PlayerViewModel = app.player.PlayerViewModel
