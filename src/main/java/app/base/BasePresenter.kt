package app.base

import android.content.Context
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.data.AppComponent
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication

/**
 * The presenter base: the screen's activity and its view. The screen calls [start] once the
 * presenter is built (BaseActivity and BaseFragment do, right after initData); [start] runs the
 * presenter's own set-up, which the presenters name in several ways (onInit, initialize, ...).
 */
abstract class BasePresenter<V>(activity: AppCompatActivity, view: V) {
    val mActivity: AppCompatActivity = activity
    @get:JvmName("activityValue")
    val activity: AppCompatActivity get() = mActivity
    val activityContext: AppCompatActivity get() = mActivity
    fun getActivity(): AppCompatActivity = mActivity
    fun activity(): AppCompatActivity = mActivity
    fun hostActivity(): AppCompatActivity = mActivity
    fun context(): Context = mActivity

    /** The application's component, whose providers give the repository. */
    fun appComponent(): AppComponent = AppComponent((mActivity.application as BaseApplication).adsHelper)
    fun injector(): AppComponent = appComponent()
    fun getAppComponent(): AppComponent = appComponent()
    val activityHolder: AppComponent get() = appComponent()

    val view: V = view
    val mView: V get() = view
    val holder: V get() = view
    val owner: V get() = view
    val host: V get() = view

    /** The presenter's set-up; by default the hook under whichever name the presenter overrides. */
    open fun start() {
        onInit()
        onCreate()
        onStart()
        init()
        initialize()
        initPresenter()
        initAdapters()
        initCounters()
        setUpView()
        setupFragments()
        setLongClickListener()
        loadImage()
    }

    open fun onInit() {}
    open fun onCreate() {}
    open fun onStart() {}
    open fun init() {}
    open fun initialize() {}
    open fun initPresenter() {}
    open fun initAdapters() {}
    open fun initCounters() {}
    open fun setUpView() {}
    open fun setupFragments() {}
    open fun setLongClickListener() {}
    open fun loadImage() {}

    companion object {
        /** Taps closer together than this count as one. */
        const val CLICK_INTERVAL_MS = 500L
        private var lastClickTime = 0L

        /** False for a tap that follows the last accepted one within [CLICK_INTERVAL_MS]. */
        @JvmStatic
        @Synchronized
        fun canClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return false
            lastClickTime = now
            return true
        }

        @JvmStatic
        fun isClickAllowed(): Boolean = canClick()

        @JvmStatic
        fun needsKeyboard(): Boolean = canClick()
    }
}
