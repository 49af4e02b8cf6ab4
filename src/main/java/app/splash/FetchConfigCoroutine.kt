/*
 * Applies a minimum fetch interval to the RemoteConfig instance and starts fetchAndActivate. It
 * then suspends until TaskResultHandler kind 0 copies the values into AdConfig and resumes with
 * true.
 */
package app.splash

import app.sticker.HomeConstants
import kotlin.coroutines.suspendCoroutine

class FetchConfigCoroutine(private val presenter: SplashPresenter) {
    suspend fun run(): Boolean = suspendCoroutine { cont ->
        val minimumFetch = HomeConstants.Minimum_Fetch.toLong()
        val builder = af.RemoteConfigSettingsBuilder()
        builder.setMinimumFetchIntervalInSeconds(minimumFetch)
        val settings = z.RemoteConfigSettings(builder, 0)
        val remoteConfig = af.RemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync()
        remoteConfig.fetchAndActivate().addOnCompleteListener(TaskResultHandler(0, remoteConfig, cont))
    }
}
