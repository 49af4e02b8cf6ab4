package app.home

import android.media.MediaMetadataRetriever
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.h_2
import app.base.BasePresenter
import com.ar.privivik.anime.drawsketch.picture.paper.R
import java.io.File
import java.util.Locale

/**
 * The profile tab's presenter: how many drawings (photos and videos) the user saved in the
 * creations folder, and the time the videos of them last.
 */
class DualTextHandler(activity: AppCompatActivity, view: HomeActivityHolder) : BasePresenter<HomeActivityHolder>(activity, view) {
    val yourDraw = h_2<String>()
    val spendTime = h_2<String>()

    override fun onInit() {
        // The folder DrawingPresenter saves into and My creations lists.
        val media = activity.externalMediaDirs.firstOrNull()?.let { File(it, activity.getString(R.string.app_name_dir)) }
        val folder = if (media != null && media.exists()) media else activity.filesDir
        val files = folder.listFiles().orEmpty().filter { it.extension.lowercase() in setOf("jpg", "mp4") }
        var seconds = 0L
        files.filter { it.extension.lowercase() == "mp4" }.forEach {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(it.absolutePath)
                seconds += (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }
        }
        yourDraw.set(files.size.toString())
        spendTime.set(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60))
    }
}
