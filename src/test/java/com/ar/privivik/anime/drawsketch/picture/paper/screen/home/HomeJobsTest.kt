/*
 * Runs the splash, home, booth and favourites screens against the local CatalogueServer, started
 * before and stopped after each test, and checks the app's database through repository calls run
 * with runBlocking. sync() starts the splash and polls until three categories with new ids are
 * stored, home() waits for three rows, and row() and picture() lay the lists out 1080 px wide to
 * reach their view holders. started() drains the shadow app's started intents until one targets a
 * given screen, so a test checks what the app launched and may then build that screen from the
 * intent.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.home

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePresenter
import app.binding.ItemDrawChildBindingImpl
import app.binding.FragmentDrawBindingImpl
import app.booth.launchBoothUpload
import app.data.AppComponent
import app.data.AppDataRepository
import app.draw.home.ChildViewHolder
import app.draw.home.HomePresenter
import app.draw.home.LaunchImageLoadCoroutine
import app.draw.home.ParentViewHolder
import app.home.ProfileFragment
import app.splash.ResultLoadCoroutine
import app.splash.SplashPresenter
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Category
import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Item
import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import entity.Category2
import entity.FavoriteEntity
import favorite.ExportImageCoroutine
import kotlinx.coroutines.runBlocking
import localserver.CatalogueServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import pictures.PicturesTestSupport.largePhoto
import pictures.PicturesTestSupport.storedPicture
import retrofit2.Response

// The catalogue jobs as the app joins them, with the local catalogue server: the splash's sync
// fills the database, the home draw tab shows it, hearts, "see all", a tap on a picture, the
// profile tab, the exit dialog.
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * A fresh AppComponent is built on every access from the application's adsHelper, and only its
     * repository is used.
     */
    private val repository: AppDataRepository get() = AppComponent(app.adsHelper).repository()
    /**
     * Blocks the test thread on the suspend call, so each database check reads a finished result.
     */
    private fun <T> db(block: suspend AppDataRepository.() -> T) = runBlocking { repository.block() }

    @Before
    fun online() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Same reflection as in DrawingTestSupport: every network reports the type name WIFI.
        connectivity.allNetworkInfo.forEach { ReflectionHelpers.setField(it, "mTypeName", "WIFI") }
        CatalogueServer.start()
        // The double-tap guard is process-wide: each test starts, as the app does, with no tap before.
        ReflectionHelpers.setStaticField(BasePresenter::class.java, "lastClickTime", 0L)
    }

    @After
    fun stopServer() = CatalogueServer.stop()

    /**
     * Same polling as awaitMain, but the timeout names what was awaited.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Starts the app's splash and waits until its sync has written a new catalogue. */
    private fun sync(): SplashActivity {
        val before = db { getCategories() }.map { it.id }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Needs both three categories and ids unlike those read before, so a second sync in one
        // test waits for the rewrite instead of passing on the old rows.
        idleUntil("the sync") { db { getCategories() }.let { it.size == 3 && it.map { c -> c.id } != before } }
        return splash
    }

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil("the rows") { home.presenter.drawFragment.mBinding.recyclerView.adapter?.itemCount == 3 }
        return home
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // Exactly 1080 px wide with the height left open so the list can size to its rows; the
        // layout then attaches the view holders the lookups read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle() // the rows' bindings run
        return list
    }

    /**
     * Lays out the outer list before each lookup; the cast fails if the position holds no
     * ParentViewHolder.
     */
    private fun row(home: HomeActivity, index: Int) =
        laidOut(home.presenter.drawFragment.mBinding.recyclerView).findViewHolderForAdapterPosition(index) as ParentViewHolder

    /**
     * A picture sits in its row's own nested list, which is laid out the same way before its child
     * holder is read.
     */
    private fun picture(row: ParentViewHolder, index: Int) =
        (laidOut(row.binding.recyclerView).findViewHolderForAdapterPosition(index) as ChildViewHolder).binding as ItemDrawChildBindingImpl

    /**
     * Depth-first search returning the first TextView whose text equals the given string, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until the app starts the given screen; its intent. */
    private fun started(screen: Class<*>): Intent {
        var intent: Intent? = null
        idleUntil(screen.simpleName) {
            // generateSequence ends when no started intent is left; intents for other screens are
            // consumed and dropped on the way.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        return intent!!
    }

    /**
     * The favourites tab's items, by name.
     */
    private fun favouritesTab(home: HomeActivity) = home.presenter.favoriteFragment.presenter.mAdapter.get()!!.items!!.map { it.name }

    @Test
    fun homeListsTheServedCategories() {
        sync()
        val home = home()
        // Rows follow the served order, and the middle one holds four pictures.
        assertEquals(listOf("Red", "Green", "Blue"), (0..2).map { row(home, it).itemCategories.name })
        assertNotNull(findText(row(home, 1).itemView, "Green"))
        assertEquals(4, row(home, 1).binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aHeartAddsThenRemovesAFavouriteInTheFavouritesTab() {
        sync()
        val home = home()
        val heart = picture(row(home, 1), 2).favoriteButton
        // The picture's name is its url, the value the favourite is later compared by.
        val url = row(home, 1).itemCategories.categories[2].name
        heart.performClick()
        idleUntil("the favourite") { db { getFavorites() }.size == 1 }
        // The bottom bar's second tab shows the favourites.
        home.mBinding.recyclerList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil("the favourites tab") { home.mBinding.pager.currentItem == 1 && favouritesTab(home) == listOf(url) }

        Thread.sleep(300) // the heart ignores a second tap within 250 ms
        heart.performClick()
        // The second heart tap must clear both the database and the tab.
        idleUntil("the favourite's removal") { favouritesTab(home).isEmpty() && db { getFavorites() }.isEmpty() }
    }

    @Test
    fun aFavouriteSurvivesANewSync() {
        sync()
        val home = home()
        val url = row(home, 1).itemCategories.categories[2].name
        picture(row(home, 1), 2).favoriteButton.performClick()
        idleUntil("the favourite") { db { getFavorites() }.map { it.name } == listOf(url) }

        sync()
        idleUntil("the favourite found again") {
            // copy(id = null) drops the generated id; FavoriteEntity(1, 2, url) holds the row and
            // picture positions of the heart tapped above, and the new sync must flag that same
            // picture again.
            db { getCategories() }[1].categories[2].isFavorite && db { getFavorites() }.map { it.copy(id = null) } == listOf(FavoriteEntity(1, 2, url))
        }
    }

    @Test
    fun seeAllOpensTheWholeCategory() {
        sync()
        val home = home()
        findText(row(home, 2).itemView, home.getString(R.string.see_all))!!.performClick()
        // The see-all click only starts an intent; the booth is then built from it to check what
        // it carries.
        val intent = started(BoothActivity::class.java)

        val booth = Robolectric.buildActivity(BoothActivity::class.java, intent).setup().get()
        val presenter = booth.presenter
        assertEquals("Blue", presenter.itemCategories.name)
        // The booth's list must equal what the database holds for the third category.
        assertEquals(db { getCategories() }[2].categories, presenter.listItem)
        assertEquals(4, booth.mBinding.recyclerList.adapter!!.itemCount)
    }

    @Test
    fun theCategoriesJoinTheListTheAdapterReadsOnTheMainThread() {
        sync()
        val home = home()
        val looper = shadowOf(Looper.getMainLooper())
        // A second presenter on the same fragment, started directly so its read can be watched
        // from the first moment.
        val presenter = HomePresenter(home, home.presenter.drawFragment).apply { start() }
        // The read on IO ends by handing over to the main thread; until then the list stays as the adapter saw it.
        repeat(500) { if (looper.isIdle) Thread.sleep(10) }
        // The posted work has not run yet, so the list the adapter reads is still untouched.
        assertTrue(presenter.lstItemCategories.isEmpty())
        looper.idle()
        assertEquals(3, presenter.lstItemCategories.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLargePictureIsStoredWithinTheLimitFromHomeTheCategoryAndTheFavourites() {
        val photo = largePhoto()
        sync()
        val home = home()
        // Emptied before each path, so the stored picture read afterwards can only have come from
        // that path.
        Prefs.saveString("base64", "")
        runBlocking { LaunchImageLoadCoroutine(photo, home.presenter.drawFragment)(this) }
        started(ViewResultActivity::class.java)
        // The large photo is stored scaled to a width of 1000 px, the limit each of the three
        // paths must keep.
        assertEquals(1000, storedPicture().width)

        findText(row(home, 2).itemView, home.getString(R.string.see_all))!!.performClick()
        val booth = Robolectric.buildActivity(BoothActivity::class.java, started(BoothActivity::class.java)).setup().get()
        Prefs.saveString("base64", "")
        runBlocking { launchBoothUpload(photo, booth) }
        started(ViewResultActivity::class.java)
        assertEquals(1000, storedPicture().width)

        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Switching the pager to the favourites tab creates its fragment and presenter, which the
        // export below works through.
        screen.get().mBinding.pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val favourites = screen.get().presenter.favoriteFragment.presenter
        Prefs.saveString("base64", "")
        runBlocking { ExportImageCoroutine(photo, favourites).run() }
        started(ViewResultActivity::class.java)
        assertEquals(1000, storedPicture().width)
        // Left before the picture arrived: the favourites' fragment is gone, and the app goes on.
        screen.pause().stop().destroy()
        // Must return without throwing although the fragment is gone.
        runBlocking { ExportImageCoroutine(photo, favourites).run() }
    }

    @Test
    fun aTapOnAPictureStoresItAndOpensTheResultScreen() {
        sync()
        val home = home()
        picture(row(home, 0), 1).thumbnailView.performClick()
        started(ViewResultActivity::class.java)
        // The stored value must decode as Base64 into a bitmap.
        val bytes = Base64.decode(Prefs.getString("base64", ""), Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    @Test
    fun backShowsTheExitDialogWhereStayStaysAndExitLeaves() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Needs no sync: back opens the exit dialog, whose stay button closes it and leaves home
        // running, while exit finishes the activity.
        home.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tvStay).performClick()
        assertFalse(dialog.isShowing || home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvExit).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theProfileTabShowsWhatTheDrawingScreensCounted() {
        Prefs.saveInt("int_count_your_draw", 3)
        // Written directly through the preferences editor; commit stores it before the screen is
        // built.
        Prefs.preferences.edit().putLong("long_count_spend_time", 125_000L).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.mBinding.pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val profile = home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().mBinding
        assertEquals("3", profile.adHeadline.text.toString())
        // 125,000 ms is 125 s, that is 2 min 5 s, shown as "02:05"; the draw count 3 shows as "3".
        assertEquals("02:05", profile.adBody.text.toString())
    }

    @Test
    fun creativeSketchOpensTheMarketForASketchAfterAPhotoTrace() {
        sync()
        val home = home()
        Prefs.saveInt("TASK_SKETCH_OR_TRACE", 4)
        // With the media-images permission already held, the click below goes straight on to the
        // market screen.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        (home.presenter.drawFragment.mBinding as FragmentDrawBindingImpl).bottomContainer.performClick()
        started(MarketActivity::class.java)
        // After the market opens, the task value reads 0.
        assertEquals(0, Prefs.getInt(0, "TASK_SKETCH_OR_TRACE"))
    }

    @Test
    fun withTheServerStoppedTheSplashGoesOnAndKeepsTheCatalogue() {
        sync()
        val catalogue = db { getCategories() }
        // The splash starts with no server to reach; it must still move on to a next screen and
        // leave the stored catalogue as it was.
        CatalogueServer.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil("the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(catalogue, db { getCategories() })
    }

    @Test
    fun aSyncNumbersThePicturesWithAnImageAndKeepsOnlyTheFavouritesStillServed() {
        // One favourite names a picture that will not be served and one names the served "b", at
        // positions given as (0, 0) and (3, 3).
        db { insertFavorites(arrayListOf(FavoriteEntity(0, 0, "gone"), FavoriteEntity(3, 3, "b"))) }
        // get() without setup() runs no lifecycle, so the splash's own sync never starts; the
        // presenter is given the repository directly.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        val presenter = SplashPresenter(splash, splash).apply { appDataManager = repository }
        val served = listOf(Item(name = "X", categories = listOf(Category(image = "a"), Category(image = ""), Category(image = "b"))))
        // Runs the load step straight on a successful response of one category with three
        // pictures, one of them with an empty image.
        runBlocking { ResultLoadCoroutine(presenter, Response.success(served)).invokeSuspend(this) }

        // The picture with the empty image is dropped and the others numbered 0 and 1; "b" is
        // flagged a favourite.
        assertEquals(listOf(Category2(false, 0, "a", false), Category2(false, 1, "b", true)), db { getCategories() }.single().categories)
        // "gone" is removed and "b" moves to its new positions (0, 1).
        assertEquals(listOf(FavoriteEntity(0, 1, "b")), db { getFavorites() }.map { it.copy(id = null) })
    }
}
