// Stand-in for datatransport's Function (renamed functions.Mapper): maps one value to another.
package functions

fun interface Mapper {
    fun apply(input: Any?): Any?
}
