// Stand-in for the obfuscated RecyclerView member callbacks.DeferredCall kind 5 calls: i0 is the
// served smoothScrollToPosition.
package callbacks

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.i0(position: Int) = smoothScrollToPosition(position)
