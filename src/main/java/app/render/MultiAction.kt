package app.render

import android.content.Context
import android.content.Intent
import app.browser.BrowserFragment
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import sk.b0_2
import sk.c0_2
import uj.p_2
import xj.m_2
import java.io.File

/**
 * kind decides what subject and payload must be; a mismatched pair throws ClassCastException.
 */
class MultiAction(
    val kind: Int,
    val subject: Any,
    val payload: Any,
) : m_2(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    fun descriptor(): qk.g_2 {
        return when (kind) {
            3 -> {
                val serializer = subject as c0_2
                // An existing descriptor in d is reused and one is built only when d is null.
                var result = serializer.d as qk.g_2?
                if (result == null) {
                    val name = payload as String
                    val values = serializer.c as Array<Enum<*>>
                    val built = b0_2(name, values.size)
                    result = built
                    // One element is added per enum constant, by name, in declaration order.
                    for (value in values) {
                        built.l(value.name, false)
                    }
                }
                result
            }

            else -> p_2.c(subject as String, qk.n_2.d, arrayOf<qk.g_2>(), r0.a_2(payload as c0_2, 17))
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val context = subject as Context
                val name = (payload as app.datastore.DataStoreProperty).name
                // For example, the name "settings" gives files/datastore/settings.preferences_pb
                // under the application context.
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            2 -> {
                val fragment = subject as BrowserFragment
                val image = payload as String
                // The cast throws if the fragment is hosted by any other activity.
                val activity = fragment.activity as MarketActivity
                Prefs.getInstance()
                Prefs.saveString("base64", image)
                // The image string is saved even when empty, but only a non-empty one opens the
                // result screen.
                if (image.length != 0) {
                    val intent = Intent(fragment.context, ViewResultActivity::class.java)
                    Prefs.getInstance()
                    Prefs.saveBoolean("IS_VIEW_RESULT", false)
                    fragment.startActivity(intent)
                }
                Unit
            }

            3 -> descriptor()
            else -> descriptor()
        }
    }

}
