/*
 * Keeps one Typeface per asset path in a synchronized map. loadTypeface builds a Typeface from the
 * asset on every call but stores it only for a new path, so repeated calls return the first
 * instance.
 */
package app.util

import android.graphics.Typeface
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.util.Hashtable

abstract class TypefaceCache {
    companion object {
        private val cache = Hashtable<String, Typeface>()

        fun loadTypeface(context: AppCompatActivity, assetStr: String?): Typeface? {
            val typeface = Typeface.createFromAsset(context.assets, assetStr)
            assetStr?.let {
                synchronized(cache) {
                    if (!cache.containsKey(assetStr)) {
                        try {
                            cache[assetStr] = typeface
                        } catch (e: Exception) {
                            Log.e("Typefaces", "Could not get setTypeface '$assetStr", e)
                            return null
                        }
                    }
                    return cache[assetStr]
                }
            }
            // This return is reached only when assetStr is null.
            return null
        }
    }
}
