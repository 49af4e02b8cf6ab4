/*
 * Exercises the saved-creations list and the preview screen under Robolectric with native
 * graphics. Before each test a JPEG and a small file named as a video are written into filesDir
 * with set modification times, so their order is known. open() builds the list screen and polls
 * until both rows exist, row() reaches a row's data binding, and tap() moves the looper clock a
 * second so the double-tap guard accepts each click. Other tests set Prefs flags or delete the
 * files first, to reach the rating dialog and the empty-list sample.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.creation

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SampleItemBinding
import app.dialog.RatingDialogFragment
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.app
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.awaitMain
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.choosePicture
import com.ar.privivik.anime.drawsketch.picture.paper.screen.preview.PreviewActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pictures.PicturesTestSupport.allowTap

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyCreationActivityTest {
    /**
     * Written fresh before every test; the delete and sample tests remove them from disk.
     */
    private lateinit var photo: File
    private lateinit var video: File

    @Before
    fun saveTwoCreations() {
        choosePicture()
        // The double-tap guard forgets the last test's taps (each test's clock starts anew).
        allowTap()
        // The host has no external media folder, so the app keeps its creations in filesDir.
        val folder = app.filesDir
        photo = File(folder, "IMAGE_1.jpg").apply {
            // A real 8 x 8 JPEG, so anything that decodes the file gets a bitmap.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Older than the video (1,000,000 ms against 2,000,000 ms), so a newest-first list
            // puts it second, at adapter position 1.
            setLastModified(1_000_000L)
        }
        // Its content is only the text "mp4"; the listing here rests on its name and its later
        // timestamp.
        video = File(folder, "VIDEO_2.mp4").apply { writeText("mp4"); setLastModified(2_000_000L) }
    }

    private fun open(): MyCreationActivity {
        val activity = Robolectric.buildActivity(MyCreationActivity::class.java).setup().get()
        // Polls instead of reading the list straight after setup, and fails at the polling limit
        // if two rows never appear.
        awaitMain { activity.mBinding.recyclerView.childCount == 2 }
        return activity
    }

    /**
     * Both !! fail when the position has no laid-out view holder or its view carries no
     * SampleItemBinding.
     */
    private fun row(list: RecyclerView, index: Int) =
        DataBindingUtil.getBinding<SampleItemBinding>(list.findViewHolderForAdapterPosition(index)!!.itemView)!!

    /** A tap after the double-tap guard's interval. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun creationsAreListedNewestFirstAndOpenAndShare() {
        val activity = open()
        assertEquals(listOf("VIDEO_2.mp4", "IMAGE_1.jpg"), activity.presenter.listItem.map { it.nameFile })
        val photoRow = row(activity.mBinding.recyclerView, 1)
        tap(photoRow.rootLayout)
        // nextStartedActivity consumes the intent, so the share check below reads only the
        // chooser.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(photo.canonicalPath, preview.getStringExtra("KEY_INTENT_PREVIEW_PATH"))

        tap(photoRow.closeIcon)
        val chooser = shadowOf(activity).nextStartedActivity
        // The close icon starts a chooser; the real send intent sits inside it as EXTRA_INTENT,
        // carrying the JPEG type and a Uri under the app's provider authority.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.provider", uri.authority)
    }

    @Test
    fun previewShowsThePhotoAndBackIsCounted() {
        // Builds the preview intent directly: the item as JSON and the photo's canonical path,
        // under the same path key the list tap was checked to send.
        val intent = Intent(app, PreviewActivity::class.java)
            .putExtra("KEY_INTENT_PREVIEW", """{"nameFile":"IMAGE_1.jpg","timeSaveFile":"01-01-1970","isVideo":false}""")
            .putExtra("KEY_INTENT_PREVIEW_PATH", photo.canonicalPath)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        // Runs the posted main-thread work so the image and the layout are in place before the
        // drawable and size checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.mBinding.favoriteButton.drawable)
        assertTrue(activity.mBinding.favoriteButton.width > 0 && activity.mBinding.favoriteButton.height > 0)
        assertEquals("IMAGE_1.jpg", activity.mBinding.titleText.text.toString())
        activity.mBinding.closeButton.performClick()
        assertTrue(activity.isFinishing)
        // Closing records the return from the preview in Prefs; the rating test below starts from
        // these same two values.
        assertTrue(Prefs.getBoolean("IS_BACK_PREVIEW", false))
        assertEquals(2, Prefs.getInt(1, "KEY_INCREASE_COUNT_BACK"))
    }

    @Test
    fun theRatingDialogAfterAPreviewStaysOneWhenTheUserLeavesAndComesBack() {
        val screen = Robolectric.buildActivity(MyCreationActivity::class.java).setup()
        // Back from the preview, the second time: the rating dialog shows.
        Prefs.saveBoolean("IS_BACK_PREVIEW", true)
        Prefs.saveInt("KEY_INCREASE_COUNT_BACK", 2)
        // Pausing and resuming makes the screen pass through resume again with the flags now
        // stored; the dialog is expected to be added then.
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().backPreviewDialog!!.isAdded)
        // A full leave-and-return cycle; counting RatingDialogFragment instances afterwards shows
        // the return adds no second dialog.
        screen.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is RatingDialogFragment })
    }

    @Test
    fun theSampleShownWithoutCreationsIsNeitherDeletedNorShared() {
        // With no files left the list shows a single sample row titled title_simple_creation.
        photo.delete()
        video.delete()
        val activity = Robolectric.buildActivity(MyCreationActivity::class.java).setup().get()
        awaitMain { activity.mBinding.recyclerView.childCount == 1 }
        val sample = row(activity.mBinding.recyclerView, 0)
        // On a real row the thumbnail asks to delete (see the last test) and the close icon
        // shares; on the sample both must do nothing.
        tap(sample.thumbnail)
        tap(sample.closeIcon)
        // Null whether no dialog was shown at all or the latest one has no tvYes button.
        assertEquals(null, ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvYes))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(activity.getString(R.string.title_simple_creation)), activity.presenter.listItem.map { it.nameFile })
    }

    @Test
    fun deleteAsksThenRemovesTheCreationFromListAndDisk() {
        val activity = open()
        // Row 0 is the video, the newest file.
        tap(row(activity.mBinding.recyclerView, 0).thumbnail)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        // Advances the looper 400 ms so work the confirmation posts, even with a delay, has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(video.exists())
        assertEquals(listOf("IMAGE_1.jpg"), activity.presenter.listItem.map { it.nameFile })
        // The adapter's count must shrink along with the presenter's list.
        assertEquals(1, activity.mBinding.recyclerView.adapter!!.itemCount)
    }
}
