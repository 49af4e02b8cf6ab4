/*
 * Robolectric tests that open the settings screen, tap each row and check what the tap leads to.
 * The policy row starts a VIEW intent with an https address, and the share row starts a chooser
 * around a plain-text SEND. The how-to row shows the tutorial dialog and the rate row
 * (sheetContainer) shows the dialog tagged "RatingDialog". The language row starts the language
 * screen with IS_FROM_SETTINGS set. The second test stores IS_GONE_RATE before opening and checks
 * that the rate row is hidden and opens nothing. MiscScreens.idle follows the taps so that dialogs
 * show and the next tap gets through.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.setting

import android.content.Intent
import android.view.View
import app.dialog.RatingDialogFragment
import app.dialog.TutorialDialogFragment
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import misc.MiscScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Runs through the app's data-binding mapper (DataBinderMapperImpl).
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Before
    fun setUp() = MiscScreens.prepare()

    /**
     * setup() drives the activity through create, start, resume and visible, and then a second of
     * looper time lets the binding bind before any tap.
     */
    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { MiscScreens.idle() }

    @Test
    fun eachRowDoesItsThing() {
        val activity = open()
        val binding = activity.mBinding
        val shadow = shadowOf(activity)

        binding.layoutPolicy.performClick()
        val policy = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data!!.scheme)
        // Running the looper on after the policy tap keeps the share tap from landing in the same
        // guard window as the one before it.
        MiscScreens.idle()

        binding.layoutShare.performClick()
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent as its EXTRA_INTENT, so the SEND details are
        // read from that nested intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(activity.packageName))

        binding.layoutHowUse.performClick()
        MiscScreens.idle()
        val fragments = activity.supportFragmentManager
        // The tutorial dialog is added under its class's full name as the tag, which is why the
        // lookup uses TutorialDialogFragment::class.java.name.
        assertTrue((fragments.findFragmentByTag(TutorialDialogFragment::class.java.name) as TutorialDialogFragment).dialog!!.isShowing)

        binding.sheetContainer.performClick()
        MiscScreens.idle()
        assertTrue((fragments.findFragmentByTag("RatingDialog") as RatingDialogFragment).dialog!!.isShowing)

        binding.layoutLanguage.performClick()
        val language = shadow.nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("IS_FROM_SETTINGS", false))
        // Opening the language screen from here also finishes the settings screen, so this row has
        // to be the last one tapped.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateRowIsGoneOnceRated() {
        // The flag is saved before open(), so the screen already sees it as it starts.
        Prefs.saveBoolean("IS_GONE_RATE", true)
        val activity = open()
        assertEquals(View.GONE, activity.mBinding.sheetContainer.visibility)
        // performClick runs the listener even on a view that is GONE, so this checks that the
        // click itself opens no rating dialog, not only that the row is hidden.
        activity.mBinding.sheetContainer.performClick()
        MiscScreens.idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("RatingDialog"))
    }
}
