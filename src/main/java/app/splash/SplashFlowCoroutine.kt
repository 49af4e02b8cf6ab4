/*
 * Starts the config fetch and the gallery refresh concurrently and opens the next screen only if
 * both report true.
 */
package app.splash

import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SplashFlowCoroutine(private val presenter: SplashPresenter) {
    suspend fun run(scope: CoroutineScope) {
        val configDeferred = scope.async { FetchConfigCoroutine(presenter).run() }
        val galleryDeferred = scope.async { ClearGalleryDataCoroutine(presenter).run() }
        // Since TaskResultHandler kind 0 always resumes with true, the gallery result decides
        // navigation.
        if (!configDeferred.await()) return
        if (galleryDeferred.await()) {
            (presenter.view as SplashActivity).goToNextScreen()
        }
    }
}
