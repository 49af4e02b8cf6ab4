// Stand-in for the Facebook SDK's CrashShieldHandler (analytics SDK, not served; renamed
// app.instrument.CrashShield): an object that once threw is marked and skipped from then on.
package app.instrument

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, throwable: Throwable) {
        crashing.add(o)
        Log.w("CrashShield", "disabled after a failure", throwable)
    }
}
