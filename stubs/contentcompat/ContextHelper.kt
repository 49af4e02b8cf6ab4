// Stand-in for ContextCompat (renamed contentcompat.ContextHelper); hands on to the served one.
package contentcompat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextHelper {
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)
}
