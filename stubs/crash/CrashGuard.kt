// Stand-in for the Facebook SDK's crash shield under the name its ANR code uses (analytics SDK, not
// served; renamed crash.CrashGuard): hands on to app.instrument.CrashShield.
package crash

import app.instrument.CrashShield

object CrashGuard {
    @JvmStatic
    fun isCrashing(o: Any): Boolean = CrashShield.isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(o: Any, throwable: Throwable) = CrashShield.handleThrowable(o, throwable)
}
