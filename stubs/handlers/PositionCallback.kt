// Stand-in for a callback handed a list position (renamed handlers.PositionCallback; origin unclear).
package handlers

fun interface PositionCallback {
    fun onPosition(position: Int)
}
