package app.core

import dialog.ResultListener

/**
 * A click or callback action whose kind picks what it does: kind 8 is the back-to-home dialog's
 * Cancel, which tells the listener the user confirmed leaving. (Kinds 3 and 12, a font fallback
 * and the tutorial dialog's "go to sketch", have no body in the code.)
 */
class ActionCallback(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            8 -> (owner as ResultListener).onResult(true)
        }
        return Unit
    }
}
