/*
 * A single callback through which the presenter passes one boolean state to the screen.
 */
package app.creation

/** The my-creations screen as its presenter sees it (MyCreationActivity). */
interface MyCreationView {
    fun onUpdateState(boolean: Boolean)
}
