// Stand-in for a callback invoked with one value (renamed events.EventInvoker; origin unclear).
package events

fun interface EventInvoker {
    fun invoke(value: Any?)
}
