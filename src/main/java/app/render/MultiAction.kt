/*
 * Packs several zero-argument actions into one callable, chosen by kind and applied to subject and
 * payload. Kind 1 resolves a DataStore preferences file under the app's files directory. Kind 2
 * stores an image string in Prefs and may open the result screen. Every other kind returns an enum
 * SerialDescriptor from descriptor().
 */
package app.render

import android.content.Context
import android.content.Intent
import app.browser.BrowserFragment
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import sk.EnumDescriptor
import sk.EnumSerializer
import uj.DescriptorBuilder
import kotlin.jvm.internal.Lambda
import java.io.File

class MultiAction(
    val kind: Int,
    val subject: Any,
    val payload: Any,
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    fun descriptor(): SerialDescriptor {
        // Kind 3 reuses or builds a descriptor from an EnumSerializer in subject; any other kind
        // builds an ENUM descriptor named by the string in subject.
        return when (kind) {
            3 -> {
                val serializer = subject as EnumSerializer
                // An existing overriddenDescriptor is reused and one is built only when it is null.
                var result = serializer.overriddenDescriptor as SerialDescriptor?
                if (result == null) {
                    val name = payload as String
                    val values = serializer.values as Array<Enum<*>>
                    // The new descriptor is sized to the number of enum constants, and each
                    // constant is added by its name.
                    val built = EnumDescriptor(name, values.size)
                    result = built
                    for (value in values) {
                        built.addElement(value.name, false)
                    }
                }
                result
            }

            else -> DescriptorBuilder.buildSerialDescriptor(subject as String, SerialKind.ENUM, arrayOf<SerialDescriptor>(), r0.a_2(payload as EnumSerializer, 17))
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val context = subject as Context
                val name = (payload as app.datastore.DataStoreProperty).name
                // A property named settings, for example, maps to
                // datastore/settings.preferences_pb.
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            2 -> {
                val fragment = subject as BrowserFragment
                val image = payload as String
                // This cast throws when the fragment's host activity is not a MarketActivity.
                val activity = fragment.activity as MarketActivity
                Prefs.getInstance()
                // The image is saved even when it is empty; only a non-empty string starts
                // ViewResultActivity.
                Prefs.saveString("base64", image)
                if (image.length != 0) {
                    val intent = Intent(fragment.context, ViewResultActivity::class.java)
                    Prefs.getInstance()
                    // IS_VIEW_RESULT is set to false before the activity is started.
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
