// Stand-in for AndroidX's AccessibilityViewCommand (renamed accessibility.ViewCommand): an action
// performed on a view, true when handled.
package accessibility

import android.view.View

fun interface ViewCommand {
    /**
     * Takes only the view here; AndroidX's AccessibilityViewCommand.perform also receives the
     * command arguments.
     */
    fun perform(view: View?): Boolean
}
