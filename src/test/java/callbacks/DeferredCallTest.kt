package callbacks

import androidx.recyclerview.widget.RecyclerView
import app.base.ItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeferredCallTest {
    /** Type 4 is the delayed row removal of the delete and unfavourite taps. */
    @Test
    fun removalTakesTheRowOutOfTheListAndTellsTheList() {
        val adapter = ItemAdapter<String>(RuntimeEnvironment.getApplication(), 0)
        adapter.setItems(arrayListOf("a", "b", "c", "d", "e"))
        val removed = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                removed += positionStart to itemCount
            }
        })

        DeferredCall(1, 4, adapter).run()

        assertEquals(listOf("a", "c", "d", "e"), adapter.items)
        assertEquals(listOf(1 to 1), removed)
    }
}
