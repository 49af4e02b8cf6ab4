/*
 * One Robolectric test of the market screen, opened with the KEY_CREATIVE_SKETCH extra. It stores
 * one category, waits for the catalogue fragment to list it, then opens the image search fragment
 * and checks its web view's first address. Two long presses on images follow. A small data:
 * image's Base64 part is stored unchanged under "base64". A large noise PNG read from a file URL
 * is stored within the Base64 limit at its full 1000-pixel width. Each long press shows a dialog
 * whose action opens the result screen.
 */
package pictures

import android.content.Intent
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.DialogBindingImpl
import app.browser.BrowserFragment
import app.data.AppComponent
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import entity.ItemCategories
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView
import pictures.PicturesTestSupport.idleUntil
import pictures.PicturesTestSupport.largePhoto
import pictures.PicturesTestSupport.nextScreen
import pictures.PicturesTestSupport.storedPicture
import ui.gallery.GalleryFragment

// The market's catalogue page, the web image search page, a long-pressed image used.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarketActivityTest {
    @Before
    fun setUp() = PicturesTestSupport.setUp()

    @Test
    fun theCatalogueAndTheSearchPageOpenAndALongPressedImageIsUsed() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        runBlocking {
            // replaceCategories is a suspend call, so runBlocking finishes it before the screen
            // opens. The single category is named "Cats" with image "cat.png", an empty list and
            // the remaining fields null.
            AppComponent(app.adsHelper).repository().replaceCategories(arrayListOf(ItemCategories(null, "Cats", null, null, null, null, "cat.png", ArrayList())))
        }
        val intent = Intent(app, MarketActivity::class.java).putExtra("KEY_CREATIVE_SKETCH", "KEY_CREATIVE_SKETCH")
        val activity = Robolectric.buildActivity(MarketActivity::class.java, intent).setup().get()
        // A lambda re-reads the fragment manager on each call, so each idleUntil round sees
        // fragments that were added in the meantime.
        val catalogue = { activity.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().firstOrNull() }
        // A missing fragment counts as not done, and so does one with no view yet or with an empty
        // presenter list.
        idleUntil { catalogue()?.let { it.view != null && it.presenter.listItem.isNotEmpty() } == true }
        assertEquals("Cats", (catalogue()!!.presenter.listItem[0] as ItemCategories).name)

        activity.mBinding.layoutFirst.performClick()
        val browser = { activity.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().firstOrNull() }
        idleUntil { browser() != null }
        val web: WebView = browser()!!.mBinding.webViewBrowser
        // lastLoadedUrl is the last address passed to the web view's loadUrl, so this checks the
        // search page the fragment opens first.
        assertEquals("https://www.bing.com/images/search?q=easy+line+drawings&form=HDRSC3&first=1", shadowOf(web).lastLoadedUrl)

        // The hit-test result tells the long-press handler that it is over an image with that
        // source. The listener is then called directly through the shadow.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,QUJD"))
        shadowOf(web).onLongClickListener.onLongClick(web)
        idleUntil { browser()!!.childFragmentManager.fragments.isNotEmpty() }
        val dialog = browser()!!.childFragmentManager.fragments[0] as DialogFragment
        // The dialog's binding is taken from its view, and actionText is the button that uses the
        // image.
        DataBindingUtil.getBinding<DialogBindingImpl>(dialog.requireView())!!.actionText.performClick()
        nextScreen(activity, "viewresult.ViewResultActivity")
        // The part after "base64," in the data URL is what gets stored, as it is.
        assertEquals("QUJD", Prefs.getString("base64", ""))
        // The default of true means this passes only if the flag was actually written as false.
        assertFalse(Prefs.getBoolean("IS_VIEW_RESULT", true))

        // A downloaded photo too large as a PNG is used within the size limit.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, largePhoto()))
        shadowOf(web).onLongClickListener.onLongClick(web)
        // The first dialog may still be attached, so the new one is found as any child fragment
        // other than it.
        idleUntil { browser()!!.childFragmentManager.fragments.any { it !== dialog } }
        val second = browser()!!.childFragmentManager.fragments.first { it !== dialog } as DialogFragment
        DataBindingUtil.getBinding<DialogBindingImpl>(second.requireView())!!.actionText.performClick()
        nextScreen(activity, "viewresult.ViewResultActivity")
        // storedPicture also asserts that the stored text is between 1 and 3,000,000 characters
        // long.
        assertEquals(1000, storedPicture().width)
    }
}
