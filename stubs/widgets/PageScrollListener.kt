// Stand-in for a page-scroll listener (renamed widgets.PageScrollListener; origin unclear): told the
// scroll offset and the page.
package widgets

fun interface PageScrollListener {
    fun onScroll(positionOffset: Float, position: Int)
}
