// Stand-ins for CameraX's device quirks (renamed quirks.*): this host reports no quirk.
package quirks

interface Quirk

class PreviewQuirk : Quirk

object Quirks {
    private val quirks = ArrayList<Quirk>()

    @JvmStatic
    fun <T : Quirk> get(quirkClass: Class<T>): T? = quirks.firstOrNull { quirkClass.isInstance(it) }?.let(quirkClass::cast)
}
