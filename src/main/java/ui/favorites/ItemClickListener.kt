/*
 * Click listener for one language row, capturing its position and item when it is made.
 */
package ui.favorites

import android.view.View
import app.language.LanguageAdapter
import app.language.LanguageModel

/** A tap on the language row at [position]: handed to the adapter's listener. */
class ItemClickListener(val adapter: LanguageAdapter, val position: Int, val item: LanguageModel) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens while the adapter has no listener.
        adapter.listener?.onSelected(position, item)
    }
}
