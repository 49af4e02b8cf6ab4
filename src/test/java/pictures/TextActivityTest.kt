/*
 * Opens TextActivity under Robolectric and waits for its font list to fill. It checks three
 * things. Text made only of spaces raises a toast and does not leave the screen. Tapping the
 * second font selects it alone and sets it on the input. Typed text is stored as a Base64 PNG
 * under "base64" that is as wide as the input, the result screen opens, and this screen finishes.
 */
package pictures

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.databinding.DataBindingUtil
import app.binding.TitleItemBinding
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.writetext.TextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pictures.PicturesTestSupport.allowTap
import pictures.PicturesTestSupport.idleUntil
import pictures.PicturesTestSupport.nextScreen

// The typed text, in the font picked, becomes a picture on the result screen.
@RunWith(RobolectricTestRunner::class)
class TextActivityTest {
    @Before
    fun setUp() = PicturesTestSupport.setUp()

    @Test
    fun typedTextInThePickedFontBecomesAPictureAndBlankTextIsRefused() {
        val activity = Robolectric.buildActivity(TextActivity::class.java).setup().get()
        val binding = activity.mBinding
        // Row 1 must exist before its view holder is fetched, or the !! below throws.
        idleUntil { binding.resultsList.childCount > 1 }

        binding.searchInput.setText("  ")
        binding.searchIcon.performClick()
        assertEquals(activity.getString(R.string.request_write_text), ShadowToast.getTextOfLatestToast())
        // Refused text starts no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)

        allowTap()
        DataBindingUtil.getBinding<TitleItemBinding>(binding.resultsList.findViewHolderForAdapterPosition(1)!!.itemView)!!.label.performClick()
        // Polls instead of asserting at once, since the typeface may be set after the click
        // returns.
        idleUntil { binding.searchInput.typeface == activity.presenter.listFont[1].font }
        assertTrue(activity.presenter.listFont[1].selected && !activity.presenter.listFont[0].selected)

        binding.searchInput.setText("Hello")
        idleUntil { !binding.hasPendingBindings() }
        binding.searchIcon.performClick()
        nextScreen(activity, "viewresult.ViewResultActivity")
        val png = Base64.decode(Prefs.getString("base64", ""), Base64.DEFAULT)
        // The decoded picture is exactly as wide as the input field.
        assertEquals(binding.searchInput.width, BitmapFactory.decodeByteArray(png, 0, png.size).width)
        assertTrue(activity.isFinishing)
    }
}
