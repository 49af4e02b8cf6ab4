/*
 * Adapts a binding's OnTextChanged callback to Android's TextWatcher. It forwards only the
 * during-change event, and the before and after hooks do nothing.
 */
package app.watcher

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text watcher a binding puts on a text field: hands each change on to [onTextChanged]. */
class TextWatcherWrapper(private val onTextChanged: TextViewBindingAdapter.OnTextChanged) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        onTextChanged.onTextChanged(s, start, before, count)

    override fun afterTextChanged(s: Editable?) {}
}
