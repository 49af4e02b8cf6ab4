/*
 * Checks under Robolectric that every layout id in DataBinderMapperImpl's lookup table inflates
 * into a view that DataBindingUtil can bind.
 */
package com.ar.privivik.anime.drawsketch.picture.paper

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    /** Each of the app's 57 layouts binds through DataBindingUtil (root tag → the app's mapper). */
    @Test
    fun everyLayoutOfTheMapperBindsFromItsRootTag() {
        // A plain AppCompatActivity gives a themed context for inflating; no app screen is needed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val table = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // Layouts are inflated with no parent and not attached; a layout counts as unbound when
        // bind returns null.
        val unbound = (0 until table.size()).map { table.keyAt(it) }.filter { layoutId ->
            val binding = DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(activity).inflate(layoutId, null, false))
            // Running pending bindings makes each binding evaluate its expressions once, so one
            // that throws errors the test.
            binding?.executePendingBindings()
            binding == null
        }
        // Pins the table's size, so adding or removing a layout in the mapper means changing this
        // number.
        assertEquals(57, table.size())
        // Comparing with an empty list makes a failure print the ids of the layouts that did not
        // bind.
        assertEquals(emptyList<Int>(), unbound)
    }
}
