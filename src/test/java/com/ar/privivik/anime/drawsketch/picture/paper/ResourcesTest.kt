package com.ar.privivik.anime.drawsketch.picture.paper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The build's resource package is the one Robolectric loads: the app's own strings resolve.
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Drawing App", context.getString(R.string.app_name))
    }
}
