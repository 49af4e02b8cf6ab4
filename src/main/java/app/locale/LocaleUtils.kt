/*
 * Works out the app's language code, and gives the names of known languages in their own language.
 */
package app.locale

import app.util.Prefs
import java.util.Locale

/** The app language: the saved choice (language_key), else the device's. */
object LocaleUtils {
    private val codes = mapOf("Spanish" to "es", "English" to "en", "French" to "fr", "Hindi" to "hi", "Portuguese" to "pt")

    fun getCurrentLanguage(): String = Prefs.getString("language_key", "").ifEmpty { Locale.getDefault().language }

    /** The language's name in that language ("French" gives "français"). */
    fun getLocalizedName(englishName: String): String {
        // An English name outside the five mapped ones comes back unchanged.
        val locale = Locale(codes[englishName] ?: return englishName)
        return locale.getDisplayLanguage(locale)
    }
}
