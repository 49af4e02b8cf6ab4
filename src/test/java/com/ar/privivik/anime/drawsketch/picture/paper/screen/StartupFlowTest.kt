/*
 * Robolectric tests that walk the first-run screens with the network offline: each test starts a
 * screen through start, clicks views in its binding, advances the main looper clock with idle, and
 * checks the next started intent and the preference flags each step writes.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePresenter
import app.binding.LanguageScreenBinding
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite.FavoriteActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Locale

/** The first run, screen by screen: splash, language, onboarding, permissions, topics. */
@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Offline: the network entries get the type names the app reads, and are disconnected. */
    @Before
    fun offline() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Runs before any screen starts, so every screen sees only disconnected networks.
        for (info in connectivity.allNetworkInfo) {
            ReflectionHelpers.setField(info, "mTypeName", "WIFI")
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
        }
        // The double-tap guard forgets the last test's taps (each test's clock starts anew).
        ReflectionHelpers.setStaticField(BasePresenter::class.java, "lastClickTime", 0L)
    }

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    /**
     * Advances the paused main looper's clock by ms and runs the tasks due by then; 100 ms by
     * default.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each call removes and returns the oldest started intent not read yet.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * setClass points the given intent at screen; setup takes the activity up to resumed and
     * visible, and then 100 ms of looper time run.
     */
    private fun <T : Activity> start(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get().also { idle() }

    @Test
    fun splashOpensTheLanguageScreenAsTheTaskRoot() {
        start(SplashActivity::class.java)
        // 1.6 s of looper time lets the splash reach its language screen.
        idle(1600)
        val intent = next()
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // too.
        assertFalse(intent.getBooleanExtra("IS_FROM_SETTINGS", true))
        // The check is bitwise: FLAG_ACTIVITY_CLEAR_TASK must be among the intent's flags.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(Prefs.getBoolean("first_open_app", true))
        // The install source: recorded on the first launch only.
        assertTrue(Prefs.getBoolean("O_INSTALL", false))
        assertFalse(Prefs.getBoolean("first_launch", true))
        // After O_INSTALL is cleared, a second launch, with first_launch already false, must leave
        // it false.
        Prefs.saveBoolean("O_INSTALL", false)
        start(SplashActivity::class.java)
        assertFalse(Prefs.getBoolean("O_INSTALL", true))
    }

    @Test
    fun pickingFrenchThenEnglishFromSettingsRunsTheNextScreensInEach() {
        val screen = start(LanguageActivity::class.java, Intent().putExtra("IS_FROM_SETTINGS", false))
        val rows = (screen.mBinding as LanguageScreenBinding).languageRecyclerView
        // Five languages; the clicks below rely on row 2 being fr and row 1 being en.
        assertEquals(5, rows.adapter!!.itemCount)
        // A row shows the language in its name view and the country in its description view.
        val spanish = screen.presenter.lstLanguage[0]
        assertEquals(spanish.nameLanguage, rows.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(spanish.nameCountry, rows.getChildAt(0).findViewById<TextView>(R.id.tvDes).text.toString())
        assertTrue(screen.presenter.lstLanguage.none { it.status })
        // Tapping row 2 checks only that row: exactly one status is true.
        rows.getChildAt(2).performClick()
        idle()
        assertEquals(listOf(false, false, true, false, false), screen.presenter.lstLanguage.map { it.status })
        // The key is read straight after the click, with no idle, so it is saved on the click
        // itself.
        screen.mBinding.imageRight.performClick()
        assertEquals("fr", Prefs.getString("language_key", ""))
        // An onboarding screen built from the started intent must come up with language fr in its
        // configuration.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next()).setup().get()
        assertEquals("fr", onboarding.resources.configuration.locales[0].language)

        // Second pass from settings: the same confirm flow must switch the saved language to en.
        val settings = start(LanguageActivity::class.java, Intent().putExtra("IS_FROM_SETTINGS", true))
        idle(1000) // past the double-tap guard
        (settings.mBinding as LanguageScreenBinding).languageRecyclerView.getChildAt(1).performClick()
        settings.mBinding.imageRight.performClick()
        assertEquals("en", Prefs.getString("language_key", ""))
        assertEquals("en", Robolectric.buildActivity(OnboardingActivity::class.java, next()).setup().get().resources.configuration.locales[0].language)
    }

    @Test
    fun fromSettingsTheCurrentLanguageIsChecked() {
        Prefs.saveString("language_key", "hi")
        val screen = start(LanguageActivity::class.java, Intent().putExtra("IS_FROM_SETTINGS", true))
        // Exactly one row, the saved hi, is checked when the screen is opened from settings.
        assertEquals(listOf("hi"), screen.presenter.lstLanguage.filter { it.status }.map { it.keyLanguage })
    }

    @Test
    fun onboardingPagesLeadToThePermissionScreen() {
        val screen = start(OnboardingActivity::class.java)
        // Three taps, each followed by 600 ms, bring currentPage to 3, the last of
        // PagerViewModel's four pages.
        repeat(3) {
            screen.mBinding.titleText.performClick()
            idle(600)
        }
        assertEquals(3, screen.presenter.currentPage.get())
        assertEquals(screen.getString(R.string.start), screen.mBinding.titleText.text)
        // On the last page the same button opens the permission screen, finishes onboarding and
        // stores KEY_OPEN_FIRST_CLICK2.
        screen.mBinding.titleText.performClick()
        assertEquals(PermissionActivity::class.java.name, next().component!!.className)
        assertTrue(screen.isFinishing)
        assertTrue(Prefs.getBoolean("KEY_OPEN_FIRST_CLICK2", false))
    }

    @Test
    fun onboardingSkipsTheStepsAlreadyDone() {
        // Prefs persist between the two starts, so the second run sees both CLICK3 and CLICK4 set;
        // with both, home is chosen over the topics screen.
        Prefs.saveBoolean("KEY_OPEN_FIRST_CLICK3", true)
        start(OnboardingActivity::class.java).openNextScreen()
        assertEquals(FavoriteActivity::class.java.name, next().component!!.className)
        Prefs.saveBoolean("KEY_OPEN_FIRST_CLICK4", true)
        start(OnboardingActivity::class.java).openNextScreen()
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun permissionSwitchesAskAndContinueLeadsToTheTopics() {
        val screen = start(PermissionActivity::class.java)
        // The camera switch is off while CAMERA is not granted.
        assertFalse(screen.mBinding.cameraSwitch.checked)
        screen.mBinding.cameraSwitch.performClick()
        assertEquals("camera", screen.permissionType)
        val asked = shadowOf(screen).lastRequestedPermission
        // The tap asks for CAMERA alone and records permissionType as camera.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A fresh screen started after the grant shows the switch on, so the switch follows the
        // granted permission when the screen starts.
        assertTrue(start(PermissionActivity::class.java).mBinding.cameraSwitch.checked)
        // The label continues: it stores KEY_OPEN_FIRST_CLICK3 and opens the topics screen.
        screen.mBinding.label.performClick()
        assertTrue(Prefs.getBoolean("KEY_OPEN_FIRST_CLICK3", false))
        assertEquals(FavoriteActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun onceAnsweredADeniedSwitchGoesBackOffAndAGrantedOneStaysOn() {
        val screen = start(PermissionActivity::class.java)
        // Answers the latest request with its own code and permissions and one result, as the
        // system would.
        fun answer(result: Int) = shadowOf(screen).lastRequestedPermission.let {
            screen.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(result))
        }
        screen.mBinding.notificationSwitch.performClick()
        // The notification request is answered before the camera switch asks, since
        // lastRequestedPermission keeps only the latest request.
        answer(PackageManager.PERMISSION_DENIED)
        screen.mBinding.cameraSwitch.performClick()
        // CAMERA is granted on the app too, not just in the result array.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answer(PackageManager.PERMISSION_GRANTED)
        assertFalse(screen.mBinding.notificationSwitch.checked)
        assertTrue(screen.mBinding.cameraSwitch.checked)
    }

    @Test
    fun singlePermissionGrantedOpensTheSketchAndDeniedAsksForTheSettings() {
        val intent = Intent().putExtra("KEY_REQUEST_PERMISSION_CAMERA", true).putExtra("KEY", "TO_SKETCH")
        val screen = start(SinglePermissionActivity::class.java, intent)
        screen.mBinding.button.performClick()
        // The button asks with request code 1001, which the results below reuse.
        assertEquals(1001, shadowOf(screen).lastRequestedPermission.requestCode)
        screen.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial shows an AlertDialog, the prompt toward the settings.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        // A grant result opens the drawing screen and finishes this one; the result alone is
        // enough, as CAMERA is never granted on the app here.
        screen.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(DrawingActivity::class.java.name, next().component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPickedTopicLetsTheTickOpenHome() {
        val screen = start(FavoriteActivity::class.java)
        val tick = screen.mBinding.ivTick
        assertFalse(tick.isEnabled)
        val list: RecyclerView = screen.mBinding.rcvFavorite
        // Topic taps take effect at once, with no idle: the first tap on row 0 enables the tick,
        // and the second unpicks it and disables the tick.
        list.getChildAt(0).performClick()
        assertTrue(tick.isEnabled)
        list.getChildAt(0).performClick()
        assertFalse(tick.isEnabled)
        list.getChildAt(1).performClick()
        // With row 1 picked, the tick stores KEY_OPEN_FIRST_CLICK4 and opens home.
        tick.performClick()
        assertTrue(Prefs.getBoolean("KEY_OPEN_FIRST_CLICK4", false))
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }
}
