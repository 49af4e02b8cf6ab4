package app.splash

import app.sticker.HomeConstants
import kotlin.coroutines.suspendCoroutine

class FetchConfigCoroutine(private val presenter: SplashPresenter) {
    /**
     * Suspends until TaskResultHandler kind 0 resumes it. That handler always passes true, so this
     * returns true even when the fetch fails.
     */
    suspend fun run(): Boolean = suspendCoroutine { cont ->
        val minimumFetch = HomeConstants.Minimum_Fetch.toLong()
        val builder = af.g_2()
        builder.a(minimumFetch)
        val settings = z.n_2(builder, 0)
        val remoteConfig = af.b_2.c()
        remoteConfig.e(settings)
        remoteConfig.g()
        remoteConfig.a().addOnCompleteListener(TaskResultHandler(0, remoteConfig, cont))
    }
}
