/*
 * Base screen that locks portrait, draws under the system bars with navigation hidden, and applies
 * the saved language before any resource is read. In onCreate it inflates the subclass's layout
 * through data binding, then calls initData, then starts the presenter if initData assigned one;
 * this order lets initData reach mBinding. It also shows and hides a shared loading dialog by
 * posting DialogTask runnables to the main thread. It builds a back-to-home dialog whose native ad
 * comes from an AdConfig cache or is loaded through NativeAdCallback. A static helper checks Wi-Fi
 * or mobile connectivity.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ExitDialogBinding
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.core.ActionCallback
import app.dialog.LoadingDialog
import app.drawing.ExitDialogListener
import app.binding.NativeAdBinding
import app.tracking.ViewUtils
import app.typeface.TypefaceLoadCallback
import app.util.AdConfig
import app.util.Prefs
import app.view.ViewHelpers
import com.ar.privivik.anime.drawsketch.picture.paper.R
import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import org.json.JSONException
import java.util.Locale

/**
 * B is the generated binding type and P the presenter type; mBinding holds a value only after
 * onCreate's setContentView, so reading it earlier throws.
 */
abstract class BaseActivity<B : ViewDataBinding, P : Any> : AppCompatActivity() {
    lateinit var mBinding: B
    lateinit var presenter: P
    /**
     * Created by DialogTask on the first showLoading and reused on later calls.
     */
    var dialog: LoadingDialog? = null
    /**
     * Pixels per one percent of screen width; on a 1080 px wide screen it is 10.8, so 91.111f *
     * 10.8 gives about 984 px for the dialog width.
     */
    var screenScale = 0f


    abstract fun getLayoutId(): Int

    @Throws(JSONException::class)
    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the try block, so it holds a value even when layout set-up fails.
        screenScale = (resources.displayMetrics.widthPixels / 100f)
        // Any exception from window set-up, inflation or initData is printed and swallowed, so the
        // activity stays open and mBinding may never be assigned.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val window = window
            val decorView = window.decorView
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.setNavigationBarColor(Color.parseColor("#01ffffff"))
            window.statusBarColor = Color.TRANSPARENT
            // Lets the content extend under the status and navigation bars and hides navigation;
            // in sticky immersive mode a swipe brings the bars back only for a moment.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

            val layoutId = getLayoutId()
            // Set the layout, then bind the views added to the content frame
            mBinding = DataBindingUtil.setContentView(this, layoutId)

            // Runs after mBinding exists, so subclasses can read views and assign presenter here.
            initData()
            // The presenter initData made runs its own set-up now, before the screen is shown.
            if (this::presenter.isInitialized) (presenter as? BasePresenter<*>)?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs before onCreate and wraps the base context. The stored "language_key" becomes the
     * process default locale and sets the new configuration's locale and layout direction, so
     * getString returns strings for that language and an RTL language mirrors the layout. An empty
     * stored value falls back to "en".
     */
    override fun attachBaseContext(base: Context) {
        Prefs.getInstance()
        var language = Prefs.getString("language_key", "en")
        if (language.isEmpty()) language = "en"
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Inflates a fresh ad view each time and uses the stroked background unless
     * AdConfig.isPremium() is true. It clears frAds first, so an ad shown earlier is replaced
     * rather than stacked, then has AdManager fill the view. A null binding throws at the !!.
     */
    fun populateNativeAd(binding: ExitDialogBinding?, nativeAd: NativeAd?) {
        val adBinding = NativeAdBinding.inflateBot(layoutInflater)
        val isPremium = AdConfig.isPremium()
        if (!isPremium) {
            adBinding.adUnitContent.setBackgroundResource(R.drawable.bg_native)
        } else {
            adBinding.adUnitContent.setBackgroundResource(R.drawable.bg_native_no_stroke)
        }
        ViewUtils.show(binding!!.layoutNative)
        binding.frAds.removeAllViews()
        binding.frAds.addView(adBinding.adView)
        AdManager.getInstance().populateNativeAdView(nativeAd, adBinding.adView)
    }

    /**
     * Same steps as populateNativeAd, for the back-to-home dialog's binding; NativeAdCallback mode
     * 0 calls it once an ad has loaded.
     */
    fun populateNativeAdInLayout(binding: BackToHomeDialogBinding, nativeAd: NativeAd) {
        val adBinding = NativeAdBinding.inflateBot(layoutInflater)
        val isPremium = AdConfig.isPremium()

        if (!isPremium) {
            adBinding.adUnitContent.setBackgroundResource(R.drawable.bg_native)
        } else {
            adBinding.adUnitContent.setBackgroundResource(R.drawable.bg_native_no_stroke)
        }

        ViewUtils.show(binding.layoutNative)
        binding.frAds.removeAllViews()
        binding.frAds.addView(adBinding.adView)
        AdManager.getInstance().populateNativeAdView(nativeAd, adBinding.adView)
    }

    /**
     * Each view is looked up in turn, and missingId is moved forward just before each lookup, so
     * when a lookup returns null, control falls through to the throw with that view's id. For
     * example, if tvCancel is absent, the exception names the tvCancel resource. Cancel is routed
     * through ActionCallback mode 8 and Continue through TypefaceLoadCallback mode 5 with the
     * dialog, both reporting to isBack.
     */
    fun showBackToHomeDialog(isBack: ExitDialogListener) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_back_to_home, null, false)
        // Bind the dialog views; the id of the first missing one is reported
        var missingId = R.id.frAds
        val frAds = ViewHelpers.findChildViewById(R.id.frAds, view) as FrameLayout?
        if (frAds != null) {
            missingId = R.id.layout_native
            val layoutNative = ViewHelpers.findChildViewById(R.id.layout_native, view) as FrameLayout?
            if (layoutNative != null) {
                missingId = R.id.tvCancel
                val tvCancel = ViewHelpers.findChildViewById(R.id.tvCancel, view) as TextView?
                if (tvCancel != null) {
                    missingId = R.id.tvContinue
                    val tvContinue = ViewHelpers.findChildViewById(R.id.tvContinue, view) as TextView?
                    if (tvContinue != null) {
                        missingId = R.id.tvOutOfJuice
                        val tvOutOfJuice = ViewHelpers.findChildViewById(R.id.tvOutOfJuice, view) as TextView?
                        if (tvOutOfJuice != null) {
                            missingId = R.id.tvWarning
                            val tvWarning = ViewHelpers.findChildViewById(R.id.tvWarning, view) as TextView?
                            if (tvWarning != null) {
                                val binding = BackToHomeDialogBinding(
                                    view as ConstraintLayout, frAds, layoutNative, tvCancel, tvContinue,
                                    tvOutOfJuice, tvWarning
                                )
                                val dialog = AlertDialog.Builder(this, R.style.SheetDialog).create()
                                ViewHelpers.setDialogView(dialog, binding.rootLayout)
                                // Sets the root to 91.111 percent of screen width using
                                // screenScale.
                                binding.rootLayout.layoutParams.width = (91.111f * screenScale).toInt()

                                // Setup native ad
                                if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds() && AdConfig.isPremium() &&
                                    AdConfig.nativeBack
                                ) {
                                    // The ad shows only when the network is connected, the ads
                                    // check passes, the user is premium and nativeBack is
                                    // set. A cached ad is reused; otherwise a mode 0 callback
                                    // loads one and caches it.
                                    ViewUtils.show(binding.layoutNative)
                                    // Written by NativeAdCallback mode 0 when an ad loads and
                                    // cleared by its clearCachedAd, so a later opening of this
                                    // dialog can reuse the ad without loading another.
                                    val cachedAd = AdConfig.cachedBackToHomeAd
                                    if (cachedAd != null) {
                                        populateNativeAdInLayout(binding, cachedAd)
                                    } else {
                                        AdManager.getInstance().loadNative(
                                            this, NativeAdCallback(this, binding, 0),
                                            getString(R.string.native_back)
                                        )
                                    }
                                } else {
                                    ViewUtils.hide(binding.layoutNative)
                                }

                                ViewUtils.setOnClick(binding.tvCancel, ActionCallback(isBack, 8))
                                ViewUtils.setOnClick(binding.tvContinue, TypefaceLoadCallback(5, dialog, isBack))
                                // Returning here skips the missing-view exception below.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Posting to the main looper lets callers on any thread ask for the dialog; DialogTask with
     * mode 1 shows it.
     */
    fun showLoading() {
        try {
            Handler(Looper.getMainLooper())
                .post(DialogTask(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mode 0 dismisses the dialog only if it exists and is showing, so extra calls do nothing.
     */
    fun hideLoading() {
        try {
            Handler(Looper.getMainLooper())
                .post(DialogTask(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isNetworkConnected(): Boolean = isNetworkAvailable(this)

    override fun onResume() {
        super.onResume()
        // Replaces the flags set in onCreate: the layout-stable and hide-navigation-layout flags
        // are dropped and a light status bar, with dark icons, is added.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(mContext: Context): Boolean {
            var useWifi = false
            var useMobileData = false
            val cm = mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfoList = cm.allNetworkInfo
            for (ni in netInfoList) {
                if (ni.typeName.contains("WIFI")) {
                    if (ni.isConnected) {
                        useWifi = true
                    }
                }
                if (ni.typeName.contains("MOBILE")) {
                    if (ni.isConnected) {
                        useMobileData = true
                    }
                }
            }
            return useWifi || useMobileData
        }

        /**
         * Opens the system details page for the activity's own package, built as a "package:" URI
         * from its package name.
         */
        fun openAppSettings(activity: Activity) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.getPackageName(), null)
            activity.startActivity(intent)
        }
    }
}
