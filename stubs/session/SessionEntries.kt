// Stand-ins for keyed session entries and their key order (renamed session.*; origin unclear).
package session

class EntryWrapper(val entry: Map.Entry<String, Any?>)

object KeyOrder {
    @JvmStatic
    fun compareKeys(a: String, b: String): Int = a.compareTo(b)
}
