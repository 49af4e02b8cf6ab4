package app.seek

/** The drawing screens' seek bar listener (app.listener.SeekListener) under the name the trace binding imports. */
typealias SeekListener = app.listener.SeekListener
