/*
 * Robolectric tests of the home-screen widgets. The first test turns on pin support, taps iconTwo
 * to request a pin and iconOne to close the screen. It then places a widget through the shadow
 * AppWidgetManager and checks that Prefs.widgetList records it and that a tap on it opens the
 * splash screen marked FROM_WIDGET. The second test places two kinds of widget and checks that
 * onDeleted drops only the deleted id's entry.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.widget

import android.appwidget.AppWidgetManager
import app.gallery.WidgetModel
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file.MyWidgetFirst
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file.MyWidgetThird
import misc.MiscScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The screen runs through the app's data-binding mapper (DataBinderMapperImpl).
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * Both are getters, so every use reads the current application and a fresh shadow of its
     * widget manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun setUp() = MiscScreens.prepare()

    @Test
    fun pinnedWidgetIsKeptAndItsTapStartsTheSplash() {
        // Switched on before the screen is built, so the screen sees pinning as supported when the
        // pin option is tapped.
        widgets.setRequestPinAppWidgetSupported(true)
        val activity = Robolectric.buildActivity(WidgetActivity::class.java).setup().get()
        MiscScreens.idle()
        activity.mBinding.iconTwo.performClick()
        assertTrue(activity.presenter.pinRequested)
        activity.mBinding.iconOne.performClick()
        assertTrue(activity.isFinishing)

        // The launcher places the widget the user accepted.
        val id = widgets.createWidget(MyWidgetFirst::class.java, R.layout.my_widget_first)
        // Placing the widget is what adds the entry, whose name is "idFirst" followed by the id.
        // For example, id 1 is stored as WidgetModel("idFirst1", 1), and it is the only entry in
        // the list.
        assertEquals(listOf(WidgetModel("idFirst$id", id)), Prefs.widgetList)
        // The click goes to the placed widget's own view, widget_1, and its PendingIntent start is
        // then read from the application's shadow.
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_1).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals("FROM_WIDGET", started.getStringExtra("IS_START_FROM"))
    }

    @Test
    fun deletingWidgetsRemovesOnlyTheirOwnEntries() {
        val first = widgets.createWidget(MyWidgetFirst::class.java, R.layout.my_widget_first)
        val third = widgets.createWidget(MyWidgetThird::class.java, R.layout.my_widget_third)
        // An id with no entry (already gone) comes after one that has an entry.
        MyWidgetFirst().onDeleted(app, intArrayOf(first, 999))
        // Entries are matched by widget id, so the third kind's entry survives and the unknown 999
        // is passed over without error.
        assertEquals(listOf(WidgetModel("idThird$third", third)), Prefs.widgetList)
    }
}
