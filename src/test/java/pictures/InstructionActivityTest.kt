/*
 * One Robolectric test of the instructions screen's three buttons, tapped in turn: drawButton
 * starts the tutorial, titleText starts drawing and startButton finishes the screen. nextScreen
 * takes each started intent and checks its class. allowTap resets the double-tap guard before each
 * later tap so that taps close together all count.
 */
package pictures

import com.ar.privivik.anime.drawsketch.picture.paper.screen.instructions.InstructionActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pictures.PicturesTestSupport.allowTap
import pictures.PicturesTestSupport.nextScreen

// The instructions screen leads to the tutorial and to sketching, or back.
@RunWith(RobolectricTestRunner::class)
class InstructionActivityTest {
    @Before
    fun setUp() = PicturesTestSupport.setUp()

    @Test
    fun instructionsLeadToTheTutorialAndToSketching() {
        val activity = Robolectric.buildActivity(InstructionActivity::class.java).setup().get()
        activity.mBinding.drawButton.performClick()
        nextScreen(activity, "tutorialuse.TutorialActivity")
        allowTap()
        activity.mBinding.titleText.performClick()
        nextScreen(activity, "drawing.DrawingActivity")
        allowTap()
        activity.mBinding.startButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
