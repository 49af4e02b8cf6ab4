package app.booth

import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the upload on the IO dispatcher
suspend fun launchBoothUpload(url: String, activity: BoothActivity) {
    // Keeps the blocking download and compression off the caller's thread.
    withContext(Dispatchers.IO) {
        uploadBoothImage(url, activity)
    }
}

/** The upload of a picture tapped on the category screen, as its click handler launches it. */
class LaunchBoothUploadCoroutine(
    private val url: String,
    private val presenter: BoothPresenter,
    cont: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        launchBoothUpload(url, presenter.view as BoothActivity)
}
