// Stand-in for ContextCompat (renamed compat.ContextHelper); hands on to the served one.
package compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object ContextHelper {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
