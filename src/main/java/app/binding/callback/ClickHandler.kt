package app.binding.callback

/** callback.ClickHandler and callback.ClickListener under this package's names. */
typealias ClickHandler = callback.ClickHandler
typealias ClickListener = callback.ClickListener
