/*
 * One Robolectric test of the gallery screen. It grants image-read access, inserts 51 MediaStore
 * rows and opens the screen. It checks that the sample list matches the files in the
 * sample_gallery assets, that the device list shows 50 items while the count text shows all 51,
 * and that a tap in each list opens the result screen with the chosen item's URI. Finally it swaps
 * the presenter's shown list for one that records the thread of each addAll call, to check that
 * refreshGallery fills it on the main thread.
 */
package pictures

import android.Manifest
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryModel
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pictures.PicturesTestSupport.allowTap
import pictures.PicturesTestSupport.idleUntil
import pictures.PicturesTestSupport.nextScreen

// The bundled samples and the device's images (MediaStore) on the gallery screen.
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    @Before
    fun setUp() = PicturesTestSupport.setUp()

    /**
     * The tap guard is reset first. The holder at that position must already be laid out, or the
     * !! throws.
     */
    private fun tap(list: RecyclerView, position: Int) {
        allowTap()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aSampleAndADeviceImageReachTheResultScreenAndTheFirst50Show() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Each insert returns the new row's URI, and those URIs are kept to check that the picked
        // one came from them.
        val images = (1..51).map { i ->
            val row = ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "p$i.jpg") }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row)
        }
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val binding = activity.mBinding
        // Both lists fill after background loading, so the looper runs until each list has at
        // least one child view.
        idleUntil { binding.recyclerView.childCount > 0 && binding.listView.childCount > 0 }
        assertEquals(app.assets.list("sample_gallery")!!.size, binding.recyclerView.adapter!!.itemCount)
        // 51 rows were inserted but only 50 are shown, while countText reports the full count as
        // "(51)".
        assertEquals(50, binding.listView.adapter!!.itemCount)
        assertEquals("(51)", binding.countText.text.toString())

        tap(binding.recyclerView, 0)
        val sample = nextScreen(activity, "viewresult.ViewResultActivity").data!!
        // A sample from the assets is passed as a file whose path ends in temp_asset_file. The URI
        // is used as the failure message.
        assertTrue(sample.toString(), sample.path!!.endsWith("temp_asset_file"))
        tap(binding.listView, 0)
        val picked = nextScreen(activity, "viewresult.ViewResultActivity").data
        // The result screen receives the contentUri of the first shown item.
        assertEquals(activity.presenter.showListGallery[0].contentUri, picked)
        assertTrue(picked in images)

        // A refresh fills the shown list, which the adapter reads, on the main thread only.
        val threads = mutableListOf<Thread>()
        activity.presenter.showListGallery = object : ArrayList<GalleryModel>() {
            // The subclass keeps addAll's normal result and records the calling thread, so the
            // adapter still reads an ordinary ArrayList.
            override fun addAll(elements: Collection<GalleryModel>) = super.addAll(elements).also { threads += Thread.currentThread() }
        }
        activity.presenter.refreshGallery()
        // The refresh is done once 50 items are back. Exactly one recorded thread is expected, and
        // it must be the main looper's.
        idleUntil { activity.presenter.showListGallery.size == 50 }
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }
}
