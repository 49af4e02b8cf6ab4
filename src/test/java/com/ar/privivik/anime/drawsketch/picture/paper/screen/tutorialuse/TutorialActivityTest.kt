/*
 * Robolectric tests of the tutorial pager. With no extras the pager has five pages, titleView
 * works as the Next/Start button and subtitleView as Skip. Tapping Start on the last page finishes
 * the screen. With TYPE_TUTORIAL set to true the pager has three pages and some of the indicator
 * dots are removed.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse

import android.content.Intent
import android.view.View
import misc.MiscScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Runs through the app's data-binding mapper (DataBinderMapperImpl).
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Before
    fun setUp() = MiscScreens.prepare()

    /**
     * The default intent carries no extras, which gives the five-page tutorial.
     */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), TutorialActivity::class.java)) =
        Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get().also { MiscScreens.idle() }

    @Test
    fun pagesThroughSkipsToTheLastAndFinishes() {
        val activity = open()
        val binding = activity.mBinding
        assertEquals(5, binding.pager.adapter!!.itemCount)
        // One tap moves the pager from page 0 to page 1, and the label reads "Next" while pages
        // remain.
        binding.titleView.performClick()
        MiscScreens.idle()
        assertEquals(1, binding.pager.currentItem)
        assertEquals("Next", binding.titleView.text.toString())

        // Skip jumps straight to the last index, 4 of 5, where the label becomes "Start". Skip is
        // then INVISIBLE, so it is hidden but still keeps its space in the layout.
        binding.subtitleView.performClick()
        MiscScreens.idle()
        assertEquals(4, binding.pager.currentItem)
        assertEquals("Start", binding.titleView.text.toString())
        assertEquals(View.INVISIBLE, binding.subtitleView.visibility)
        // Nothing is idled here because the finish happens inside the click.
        binding.titleView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun creativeSketchTutorialHasThreePagesAndThreeDots() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TutorialActivity::class.java).putExtra("TYPE_TUTORIAL", true)
        val binding = open(intent).mBinding
        assertEquals(3, binding.pager.adapter!!.itemCount)
        // With three pages the first and second dots are GONE and the fourth stays VISIBLE.
        assertEquals(View.GONE, binding.iconFirst.visibility)
        assertEquals(View.GONE, binding.iconSecond.visibility)
        assertEquals(View.VISIBLE, binding.iconFourth.visibility)
    }
}
