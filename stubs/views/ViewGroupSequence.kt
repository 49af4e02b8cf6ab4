// Stand-in for androidx.core's ViewGroup.children sequence (renamed views.ViewGroupSequence): the
// group's child views from start on.
package views

import android.view.View
import android.view.ViewGroup

class ViewGroupSequence(private val group: ViewGroup, private val start: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = object : Iterator<View> {
        private var index = start

        override fun hasNext() = index < group.childCount

        override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }
}
