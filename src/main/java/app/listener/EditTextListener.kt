/*
 * Forwards a binding's text changes to a shared EditorListener, tagged with a source id so that
 * one listener can tell several fields apart.
 */
package app.listener

import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.EditorListener

/** A text watcher's on-change callback that calls its listener back with the source id it was built with. */
class EditTextListener(private val listener: EditorListener, private val sourceId: Int) :
    TextViewBindingAdapter.OnTextChanged {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        listener.onTextChanged(sourceId, s, start, before, count)
}
