package callback

import org.junit.Assert.assertEquals
import org.junit.Test

class ClickListenerTest {
    /** Each binding overrides one callback name; the click must reach it with the listener's id. */
    @Test
    fun clickReachesTheOverriddenNameWithItsSourceId() {
        val got = mutableListOf<String>()
        val onAction = object : app.click.ClickHandler {
            override fun onAction(sourceId: Int) { got += "onAction $sourceId" }
        }
        val handleClick = object : listener.ClickHandler {
            override fun handleClick(sourceId: Int) { got += "handleClick $sourceId" }
        }
        val handleCallback = object : app.task.ClickHandler {
            override fun handleCallback(sourceId: Int) { got += "handleCallback $sourceId" }
        }
        app.click.ClickListener(2, 0, onAction).onClick(null)
        listener.ClickListener(5, 0, handleClick).onClick(null)
        app.task.ClickListener(7, 0, handleCallback).onClick(null)
        assertEquals(listOf("onAction 2", "handleClick 5", "handleCallback 7"), got)
    }
}
