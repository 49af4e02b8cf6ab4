// Stand-in for ExoPlayer's Util.formatInvariant (renamed text.TextFormat): String.format in the
// US locale.
package text

import java.util.Locale

object TextFormat {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
