package app.util

import android.view.View
import app.view.ViewHelpers

/** app.view.ViewHelpers' view lookup under the name this package gives it. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewHelpers.findChildViewById(id, rootView)
}
