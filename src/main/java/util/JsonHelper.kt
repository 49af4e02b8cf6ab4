/*
 * Holds one shared Gson, created when the object is first used.
 */
package util

import com.google.gson.Gson

/** The app's one Gson, for the extras that carry a category as JSON. */
object JsonHelper {
    val instance: Gson? = Gson()
}
