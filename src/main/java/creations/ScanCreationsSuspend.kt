/*
 * Rebuilds the creations list from disk and shows it. It takes the first external media directory,
 * creates the app's named subfolder there, and scans that folder, or filesDir when the subfolder
 * is missing, in the order given by SwitchComparator(7). Each mp4 file becomes a video entry whose
 * duration is read with MediaMetadataRetriever, and each jpg file becomes an image entry; other
 * files are skipped. The scan and the assignment to presenter.listItem run on the caller's
 * dispatcher. Only the sample-entry fallback and the adapter update move to Dispatchers.Main.
 */
package creations

import android.media.MediaMetadataRetriever
import app.base.ItemAdapter
import app.creation.ListViewModel
import app.dispatch.SwitchComparator
import com.ar.privivik.anime.drawsketch.picture.paper.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Rebuilds presenter.listItem from the app media folder, or the internal files dir, and shows it;
 * an empty result gets one sample entry.
 */
suspend fun scanCreationsSuspend(presenter: ListViewModel) {
    val appDir: File?
    val mediaDir: File?
    val folderCustomArrayList = ArrayList<File>()
    val myCreationsModelArrayList = ArrayList<MyCreationModel>()


    val externalStorageDirs = presenter.activity.externalMediaDirs

    // Only the first media directory is used; when there is none, appDir stays null.
    mediaDir = if (externalStorageDirs.isEmpty()) {
        null
    } else {
        externalStorageDirs[0]
    }
    if (mediaDir != null) {
        val nameDirApp = presenter.activity.resources.getString(R.string.app_name_dir)
        appDir = File(mediaDir, nameDirApp)
        // The result of mkdirs is ignored; the exists check below decides whether the folder is
        // used.
        appDir.mkdirs()
    } else {
        appDir = null
    }

    // Falls back to internal storage when the media folder is unavailable.
    val folder: File = if (appDir == null || !appDir.exists()) {
        presenter.activity.filesDir
    } else {
        appDir
    }


    if (folder.exists() && folder.isDirectory) {
        // listFiles returns null when the folder cannot be read, which leaves the list empty.
        val listAllFiles = folder.listFiles()
        if (listAllFiles != null && listAllFiles.isNotEmpty()) {
            folderCustomArrayList.addAll(listAllFiles.sortedWith(SwitchComparator(7)))
        }
    }

    folderCustomArrayList.forEach {
        // The match ignores case, so both .mp4 and .MP4 count.
        if (it.extension.equals("mp4", ignoreCase = true)) {
            val retriever = MediaMetadataRetriever()
            // A failure here is only printed and not rethrown.
            try {
                retriever.setDataSource(it.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            // Missing duration metadata gives 0 ms, shown as 00:00.
            val timeInMillisec = duration?.toLong() ?: 0L

            var timeInString: String = ""
            // Hours appear only for an hour or more: 3,725,000 ms gives 01:02:05, while 125,000 ms
            // takes the else branch and gives 02:05.
            if (TimeUnit.MILLISECONDS.toHours(timeInMillisec) > 0) {
                timeInString = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(timeInMillisec),
                    TimeUnit.MILLISECONDS.toMinutes(timeInMillisec) % TimeUnit.HOURS.toMinutes(
                        1
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) % TimeUnit.MINUTES.toSeconds(
                        1
                    )
                )
            } else {
                timeInString = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeInMillisec) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) % TimeUnit.MINUTES.toSeconds(1)
                )
            }
            val videoItem = MyCreationModel(
                image = it.path,
                nameFile = it.name,
                timeSaveFile = ListViewModel.getFileTime(it),
                durationFile = timeInString,
                file = File(it.path),
                isVideo = true,
            )
            myCreationsModelArrayList.add(
                videoItem
            )
        } else if (it.extension.equals("jpg", ignoreCase = true)) {
            myCreationsModelArrayList.add(
                MyCreationModel(
                    image = it.path,
                    nameFile = it.name,
                    timeSaveFile = ListViewModel.getFileTime(it),
                    durationFile = "",
                    file = File(it.path),
                    isVideo = false
                )
            )
        }
    }

    // The list is replaced before switching to the main thread, so the fallback below sees only
    // the scanned entries.
    presenter.listItem = myCreationsModelArrayList
    withContext(
        context = Dispatchers.Main
    ) {
        // The sample entry is added only when no mp4 or jpg file was found.
        if (presenter.listItem.isEmpty()) {
            val title: String =
                presenter.activity.getString(R.string.title_simple_creation)
            val currentTimeMillis = System.currentTimeMillis()
            val format: DateFormat =
                SimpleDateFormat("dd-MM-yyyy")
            val date = Date()
            date.setTime(currentTimeMillis)
            val dateText = try {
                format.format(date)
            } catch (e: Exception) {
                ""
            }
            presenter.listItem.add(
                MyCreationModel(
                    title,
                    dateText
                )
            )
        }
        val itemAdapter = presenter.listView().adapter as ItemAdapter<Any?>?
        itemAdapter?.setItems(presenter.listItem)
    }

}
