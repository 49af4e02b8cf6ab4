package app.base

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.q_2
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {
    class TestPresenter(activity: AppCompatActivity, view: Any) : BasePresenter<Any>(activity, view) {
        var initialised = false
        override fun onInit() {
            initialised = true
        }
    }

    /** A binding in the renamed style: the runtime reaches it through q_2's bridges. */
    class TestBinding(root: View) : q_2(root, 0, null) {
        var dirty = false
        var executed = false
        init { setRootTag(root); n() }
        override fun g() { dirty = false; executed = true }
        override fun l() = dirty
        override fun n() { dirty = true; r() }
        override fun q(localFieldId: Int, fieldId: Int, value: Any?) = false
        override fun s(variableId: Int, value: Any?) = false
    }

    object TestMapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            if (layoutId == android.R.layout.simple_list_item_1) TestBinding(view) else null
        override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int) = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    class TestActivity : BaseActivity<TestBinding, TestPresenter>() {
        override fun getLayoutId2() = android.R.layout.simple_list_item_1
        override fun initData() {
            presenter = TestPresenter(this, this)
        }
    }

    private val file get() = RuntimeEnvironment.getApplication().getSharedPreferences("boom_db_cxml", Context.MODE_PRIVATE)

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    @Test
    fun prefsKeepValuesInTheAppFileWithTheDefaultFirstInGetInt() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        Prefs.saveInt("int_count_your_draw", 3)
        Prefs.getInstance().putBoolean("first_open_app", false)
        assertEquals(3, file.getInt("int_count_your_draw", 0))
        assertEquals(false, file.getBoolean("first_open_app", true))
        assertEquals(3, Prefs.getInstance().getInt(0, "int_count_your_draw"))
        assertEquals(7, Prefs.getInt(7, "TASK_SKETCH_OR_TRACE"))
    }

    @Test
    fun activityTakesTheSavedLanguageAndStartsItsPresenter() {
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (mapper.get(null) as MergedDataBinderMapper).addMapper(TestMapper)
        file.edit().putString("language_key", "fr").commit()
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertTrue(activity.presenter.initialised)
        activity.binding.executePendingBindings()
        assertTrue(activity.binding.executed)
    }
}
