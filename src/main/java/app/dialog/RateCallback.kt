/*
 * Both methods have empty defaults, so an implementer overrides only the closing path it handles.
 */
package app.dialog

/**
 * Told when the rating dialog closes: by Submit, or by Later; each gets !dialog.rated. A screen
 * overrides the ones it needs.
 */
interface RateCallback {
    fun onSubmit(value: Boolean) {}

    fun onLater(value: Boolean) {}
}
