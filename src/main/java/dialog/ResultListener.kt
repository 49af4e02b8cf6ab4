/*
 * Callback a confirm dialog calls with the user's choice.
 */
package dialog

/** Told whether the user confirmed a dialog (true) or stayed (false). */
interface ResultListener {
    fun onResult(confirmed: Boolean)
}
