/*
 * Lets a screen register back handling that runs TargetedBackDispatcher's branch for its kind on
 * each press.
 */
package app.back

import androidx.activity.OnBackPressedCallback

/**
 * The back callback the screens register with their activity's dispatcher: target is the screen
 * (a FragmentManager for kind 0), and a press runs TargetedBackDispatcher's branch for kind.
 */
open class TargetedBackPressedCallback(@JvmField val target: Any, @JvmField val kind: Int) : OnBackPressedCallback(true) {
    val cancellables = ArrayList<Any>()
    var enabledChangedCallback: (() -> Unit)? = null

    override fun handleOnBackPressed() {
        // A fresh dispatcher holding only this callback, with a null fallback, so each press runs
        // this callback's kind branch directly. Its platform callback is never registered because
        // no backInvokedDispatcher is set.
        val dispatcher = TargetedBackDispatcher(null)
        dispatcher.callbackStack.add(this)
        dispatcher.dispatchBackPress()
    }
}
