/*
 * Builds the camera screen with Robolectric once MiscScreens.prepare() has run, checks that the
 * binding's vm is the very presenter object the activity holds, then clicks the back button and
 * expects the activity to be finishing.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.camera

import misc.MiscScreens
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Runs through the app's data-binding mapper (DataBinderMapperImpl).
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    @Test
    fun cameraScreenOpensAndBackClosesIt() {
        MiscScreens.prepare()
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        assertSame(activity.presenter, activity.mBinding.vm)
        activity.mBinding.btnBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
