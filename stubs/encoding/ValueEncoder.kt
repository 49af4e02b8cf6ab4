// Stand-in for the encoder app.core.DispatchFunction kind 5 hands a value to (renamed
// encoding.ValueEncoder; origin unclear): the value's text form.
package encoding

object ValueEncoder {
    @JvmStatic
    fun encode(value: Any): Any = value.toString()
}
