package app.booth

import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the upload on the IO dispatcher
suspend fun launchBoothUpload(url: String, activity: BoothActivity) {
    // Keeps the blocking download and compression off the caller's thread.
    withContext(Dispatchers.IO) {
        uploadBoothImage(url, activity)
    }
}
