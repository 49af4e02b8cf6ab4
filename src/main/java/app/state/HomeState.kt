/*
 * Holds a single global flag, starting true, for whether the draw tab is showing.
 */
package app.state

/** Whether the home screen shows its draw tab (the tab the home native ad belongs to). */
object HomeState {
    @JvmField var isHomeSelected = true
}
