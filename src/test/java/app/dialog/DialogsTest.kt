/*
 * Robolectric tests of the rating, tutorial and select-image dialogs as the settings screen opens
 * them: each test clicks views in a dialog's binding, lets the main looper run, and checks stored
 * preferences, toasts, started activities and whether the dialog is still added.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import app.binding.DialogBindingImpl
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.setting.SettingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import misc.MiscScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Runs through the app's data-binding mapper (DataBinderMapperImpl).
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Rebuilt before every test, so each test starts from a fresh settings screen.
     */
    private lateinit var settings: SettingActivity

    @Before
    fun setUp() {
        // prepare runs before the activity is built, and idle after setup lets posted work finish.
        MiscScreens.prepare()
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        MiscScreens.idle()
    }

    private fun openRating(): RatingDialogFragment {
        // The rate row opens the rating dialog under the tag RatingDialog; the cast fails the test
        // if it is not there.
        settings.mBinding.sheetContainer.performClick()
        MiscScreens.idle()
        return settings.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingDialogFragment
    }

    /**
     * Resource id the drawable was created from, so icons can be compared with R.drawable ids.
     */
    private fun ImageView.picture() = shadowOf(drawable).createdFromResId

    @Test
    fun ratingStarsThenSubmitThanksAndHidesTheRateRow() {
        val dialog = openRating()
        val binding = dialog.mBinding
        binding.star3Icon.performClick()
        MiscScreens.idle()
        // The third star gives pointRate 3: star 3 is lit, star 4 is not, and the point icon shows
        // three.
        assertEquals(3, dialog.pointRate.get())
        assertEquals(R.drawable.ic_select_rate, binding.star3Icon.picture())
        assertEquals(R.drawable.ic_not_rate, binding.star4Icon.picture())
        assertEquals(R.drawable.ic_rate_three_point, binding.pointIcon.picture())

        binding.submitButton.performClick()
        MiscScreens.idle()
        assertTrue(Prefs.getBoolean("IS_GONE_RATE", false))
        assertEquals(settings.getString(R.string.txt_thank_you), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isAdded)
        assertEquals(View.GONE, settings.mBinding.sheetContainer.visibility)
    }

    @Test
    fun laterStoresNothingAndFiveStarsNeedNoThanks() {
        var dialog = openRating()
        // The subtitle acts as the later button: it closes without writing IS_GONE_RATE, so the
        // rate row stays visible.
        dialog.mBinding.subtitle.performClick()
        MiscScreens.idle()
        assertFalse(dialog.isAdded)
        assertFalse(Prefs.getBoolean("IS_GONE_RATE", false))
        assertEquals(View.VISIBLE, settings.mBinding.sheetContainer.visibility)

        dialog = openRating()
        // A freshly opened dialog starts at five stars, and submitting five stores the flag with
        // no thank-you toast.
        assertEquals(R.drawable.ic_rate_five_point, dialog.mBinding.pointIcon.picture())
        dialog.mBinding.submitButton.performClick()
        MiscScreens.idle()
        assertTrue(Prefs.getBoolean("IS_GONE_RATE", false))
        assertNull(ShadowToast.getLatestToast())
    }

    private fun startTutorial(): TutorialDialogFragment {
        settings.mBinding.layoutHowUse.performClick()
        MiscScreens.idle()
        // This dialog is found by its class name as its tag, unlike the rating dialog.
        val dialog = settings.supportFragmentManager.findFragmentByTag(TutorialDialogFragment::class.java.name) as TutorialDialogFragment
        dialog.mBinding.btnStart.performClick()
        MiscScreens.idle()
        return dialog
    }

    @Test
    fun tutorialDialogStartGoesOnToSketchThroughThePhotosPermission() {
        // With task 4 saved and no photos permission, starting goes through
        // SinglePermissionActivity with the camera flag false and KEY_CREATIVE_SKETCH, and the
        // saved task is reset to 0.
        Prefs.saveInt("TASK_SKETCH_OR_TRACE", 4)
        assertFalse(startTutorial().isAdded)
        val permission = shadowOf(settings).nextStartedActivity
        assertEquals(SinglePermissionActivity::class.java.name, permission.component!!.className)
        // The default true makes a missing extra fail as well as a true one.
        assertFalse(permission.getBooleanExtra("KEY_REQUEST_PERMISSION_CAMERA", true))
        assertEquals(MarketActivity.KEY_CREATIVE_SKETCH, permission.getStringExtra("KEY"))
        // Prefs.getInt takes the default first and the key second.
        assertEquals(0, Prefs.getInt(0, "TASK_SKETCH_OR_TRACE"))

        // Once READ_MEDIA_IMAGES is granted, the same button opens MarketActivity directly, with
        // the saved task now 0.
        shadowOf(settings.application).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        startTutorial()
        val market = shadowOf(settings).nextStartedActivity
        assertEquals(MarketActivity::class.java.name, market.component!!.className)
        assertTrue(market.hasExtra(MarketActivity.KEY_CREATIVE_SKETCH))
    }

    @Test
    fun selectImageConfirmRunsItsActionWhileTheTitleOnlyCloses() {
        var picked = 0
        // The lambda counts how many times the dialog's action runs.
        val confirm = SelectImageDialogFragment { picked++ }
        confirm.show(settings.supportFragmentManager, "SelectImageDialog")
        MiscScreens.idle()
        (confirm.mBinding as DialogBindingImpl).actionText.performClick()
        MiscScreens.idle()
        // The action text runs the action once and dismisses the dialog.
        assertEquals(1, picked)
        assertFalse(confirm.isAdded)

        val close = SelectImageDialogFragment { picked++ }
        close.show(settings.supportFragmentManager, "SelectImageDialog")
        MiscScreens.idle()
        (close.mBinding as DialogBindingImpl).titleText.performClick()
        MiscScreens.idle()
        // The title text dismisses without running the action, so the count stays at 1.
        assertEquals(1, picked)
        assertFalse(close.isAdded)
    }
}
