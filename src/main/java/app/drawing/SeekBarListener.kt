package app.drawing

/** The drawing screens' seek bar listener (app.listener.SeekListener) under the name this package gives it. */
typealias SeekBarListener = app.listener.SeekListener
