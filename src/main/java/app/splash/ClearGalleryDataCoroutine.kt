/*
 * Removes any stored gallery string from preferences, then requests fresh data and returns the
 * Boolean that ResultCallback resumes with.
 */
package app.splash

import api.ApiClient
import app.util.Prefs
import kotlin.coroutines.suspendCoroutine

class ClearGalleryDataCoroutine(private val presenter: SplashPresenter) {
    suspend fun run(): Boolean {
        Prefs.getInstance()
        // clear data
        if (Prefs.getString(
                "string_data_gallery",
                ""
            ).isNotEmpty()
        ) {
            Prefs.getInstance()
            val prefs = Prefs.preferences
            val editor = prefs.edit()
            editor.remove("string_data_gallery")
            editor.apply()
        }

        // The continuation is handed to ResultCallback, so this coroutine stays suspended until
        // that callback resumes it, and it can be resumed only once.
        return suspendCoroutine { cont ->
            val apiService = ApiClient.create("https://data.example/")
            apiService.getData().enqueue(ResultCallback(0, cont, presenter))
        }
    }
}
