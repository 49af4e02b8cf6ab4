/*
 * Hosts the home pager and handles its navigation, ads, consent, event-bus updates and in-app
 * update check. Screens open through showAdThenLaunch, which may pass clazz and key to an
 * interstitial callback instead of calling launchWithPermission. launchWithPermission picks either
 * the target class or SinglePermissionActivity, depending on the image-read permission for the SDK
 * level, and every path launches through permissionLauncher. initData registers the activity on
 * the EventBus and onDestroy unregisters it, so the @Subscribe methods receive FavoriteEntity,
 * ItemCategories and String events only in between. onResume refreshes remote config, may query
 * update info, and hides frameContainer when the active banner mode is off.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.home

import android.Manifest
import android.os.Build
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.e4_2
import app.back.TargetedBackPressedCallback
import androidx.recyclerview.widget.RecyclerView

import main.AdLaunchCallback
import main.ConfigCompleteListener
import main.ExitCallback
import main.NativeAllAdListener
import main.UpdateSuccessListener
import app.home.ViewPagerPresenter

import app.draw.home.ChildAdapter
import app.draw.home.saveFavoriteParent
import app.draw.home.HomeFragment
import app.draw.home.ParentViewHolder

import app.core.DispatchFunction
import actions.ScreenAction

import app.base.BaseActivity

import app.dispatch.CallbackDispatcher

import app.sticker.HomeConstants

import app.binding.HomeBinding

import app.dialog.RateCallback
import app.dialog.RatingDialogFragment

import app.tracking.ViewUtils

import k.LayoutListener

import app.util.AdConfig

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.facebook.appevents.g_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentManager

import g7.UpdateComponentBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import entity.FavoriteEntity
import entity.ItemCategories
import compat.Permissions

class HomeActivity : BaseActivity<HomeBinding, ViewPagerPresenter>(), ExitCallback, RateCallback {
    fun launchWithPermission(
        clazz: Class<*>,
        key: String,
    ) {
        // The loading state is shown on every path before any intent is launched.
        showLoading()
        // On API 33 and above the check uses READ_MEDIA_IMAGES; below that it uses
        // READ_EXTERNAL_STORAGE. If the permission is granted, clazz opens with key as both the
        // extra's name and its value. Otherwise SinglePermissionActivity receives the key under
        // "KEY" and the camera flag set to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Permissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                val intent = Intent(this, clazz)
                intent.putExtra(key, key)
                permissionLauncher.launch(intent)
            } else {
                val intent = Intent(this, SinglePermissionActivity::class.java)
                intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
                intent.putExtra("KEY", key)
                permissionLauncher.launch(intent)
            }
        } else if (Permissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(this, clazz)
            intent.putExtra(key, key)
            permissionLauncher.launch(intent)
        } else {
            val intent = Intent(this, SinglePermissionActivity::class.java)
            intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
            intent.putExtra("KEY", key)
            permissionLauncher.launch(intent)
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * activity result API requires. Results go to CallbackDispatcher with code 17.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 17) as ActivityResultCallback<ActivityResult>
    )

    fun showAdThenLaunch(
        clazz: Class<*>,
        key: String,
    ) {
        // The interstitial is tried only when the ads check passes, an ad is loaded, the device is
        // online and interstitials are allowed and enabled. In every other case the screen opens
        // directly.
        if (ConsentManager.getInstance(this).canRequestAds()) {
            val adHelper = AdConfig.modeHandler
            if (AdConfig.interAll != null &&
                isNetworkConnected() &&
                adHelper.shouldShowAd() &&
                AdConfig.interAllEnabled
            ) {
                // Returning skips launchWithPermission on this path; clazz and key go to
                // AdLaunchCallback instead.
                AdManager.getInstance().showInterstitial(this, AdConfig.interAll, AdLaunchCallback(this, clazz, key))
                return
            }
        }
        launchWithPermission(clazz, key)
    }

    fun preloadNativeAd() {
        // A native_all request is made only while g_2.cachedNativeAd is null, so repeated events
        // do not request it again.
        if (g_2.canRequestAds(this) &&
            isNetworkConnected() &&
            ConsentManager.getInstance(this).canRequestAds() &&
            g_2.cachedNativeAd == null
        ) {
            AdManager
                .getInstance()
                .loadNative(
                    this,
                    NativeAllAdListener(0),
                    getString(R.string.native_all),
                )
        }
    }

    @Subscribe
    fun eventFetchDraWithFav(favorite: FavoriteEntity) {
        // Marks the child at indexParent and indexChild as no longer a favorite in the draw
        // presenter's data list.
        val drawPresenter = presenter.drawFragment.presenter
        val listDraw = drawPresenter.lstItemCategories[favorite.indexParent].categories
        val childPosition = favorite.indexChild
        listDraw[childPosition].isFavorite = false
        val numberOfChildHome = HomeConstants.NUMBER_OF_CHILD_HOME
        // The visible row is patched only when indexChild is below NUMBER_OF_CHILD_HOME. For
        // example, with a limit of 6, index 4 refreshes the row, while index 7 changes only the
        // data list.
        if (childPosition < numberOfChildHome.toInt()) {
            val rcvParent = (drawPresenter.view as HomeFragment).mBinding.recyclerView
            val parentPosition = favorite.indexParent
            // findViewHolderForAdapterPosition returns null for a row that is not currently laid
            // out, and in that case only the data change applies.
            val holder = rcvParent.findViewHolderForAdapterPosition(parentPosition)
            val childAdapter: ChildAdapter? =
                if (holder is ParentViewHolder) {
                    holder.itemView.findViewById<RecyclerView>(R.id.rcvDrawChild).adapter as? ChildAdapter
                } else {
                    null
                }
            if (childAdapter != null) {
                val drawItem = drawPresenter.lstItemCategories[parentPosition].categories[childPosition]
                // The adapter's own list entry is replaced, and only that position is redrawn.
                childAdapter.mListCategories[childPosition] = drawItem
                childAdapter.notifyItemChanged(childPosition)
            }
        }
        // The save runs in a new IO-dispatcher scope that is not tied to the activity lifecycle,
        // so it continues after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            drawPresenter.saveFavoriteParent(favorite)
        }
    }

    @Subscribe
    fun eventFetchDraw(itemCategories: ItemCategories) {
        val drawPresenter = presenter.drawFragment.presenter
        // The category is matched by name and replaced in place, and its index is added to
        // changedPositions.
        val index = drawPresenter.lstItemCategories.indexOfFirst { it.name == itemCategories.name }
        drawPresenter.lstItemCategories[index] = itemCategories
        drawPresenter.changedPositions.add(index)
    }

    @Subscribe
    fun eventFetchFavorite(event: String) {
        // "reload_home_draw" is matched but does nothing, and any other string is ignored.
        when (event) {
            "preload_native_all" -> preloadNativeAd()
            "reload_home_favorite" -> {
                presenter.favoriteFragment.presenter.reloadFavorites()
            }

            "reload_home_draw" -> Unit
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initData() {
        onBackPressedDispatcher.addCallback(this, TargetedBackPressedCallback(this, 4))

        presenter = ViewPagerPresenter(this, this)
        mBinding.viewModel = presenter
        RatingDialogFragment(this, this)
        val consentManager = ConsentManager.getInstance(this)
        // Consent information is reset only when consent is neither required nor gathered, and
        // this happens before gatherConsent runs.
        if ((!consentManager.isConsentRequired() && !consentManager.isConsentGathered())) {
            consentManager.consentInformation?.reset()
        }
        consentManager.gatherConsent(this, com.applovin.exoplayer2.ui.k_2(this, 4))
        EventBus.getDefault().register(this)
        mBinding.frameContainer.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(this, 4),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs only for request code 0. frameContainer is shown when the device is online, consent
        // allows ads and the banner flag for the current mode is on: homeBannerAltEnabled when
        // switchBannerCollapseBannerDefault is true, homeBannerEnabled otherwise. show_native_home
        // is posted whether or not those checks pass.
        if (requestCode == 0) {
            val altBannerOn: Boolean = AdConfig.switchBannerCollapseBannerDefault && AdConfig.homeBannerAltEnabled
            val bannerOn: Boolean = !AdConfig.switchBannerCollapseBannerDefault && AdConfig.homeBannerEnabled
            if (isNetworkConnected() &&
                (altBannerOn || bannerOn) &&
                ConsentManager.getInstance(this).canRequestAds()
            ) {
                ViewUtils.show(mBinding.frameContainer)
            }
            EventBus.getDefault().post("show_native_home")
        }
    }

    override fun onResume() {
        super.onResume()
        val remoteConfig = af.RemoteConfig.getInstance()
        val settingsInit = DispatchFunction.REMOTE_CONFIG_SETTINGS
        val settingsBuilder = af.RemoteConfigSettingsBuilder()
        // The settings are built by applying REMOTE_CONFIG_SETTINGS to a fresh builder and are set
        // before fetchAndActivate reports to ConfigCompleteListener along with isUpdate.
        settingsInit.invoke(settingsBuilder)
        val settings = z.RemoteConfigSettings(settingsBuilder, 0)
        remoteConfig.setConfigSettingsAsync(settings)
        val isUpdate = kotlin.jvm.internal.Ref.BooleanRef()
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, ConfigCompleteListener(0, isUpdate, remoteConfig))
        // isUpdate.element is read right after the listener is added, not inside it.
        if (isUpdate.element) {
            // Shared update component, created once per process
            val updateComponent =
                synchronized(vc.UpdateComponentHolder::class.java) {
                    // Built at most once per process under the class lock. Later resumes reuse
                    // vc.UpdateComponentHolder.component.
                    if (vc.UpdateComponentHolder.component == null) {
                        val componentBuilder = UpdateComponentBuilder()
                        val contextModule = g7.ContextModule(applicationContext ?: this, 4)
                        componentBuilder.contextModule = contextModule
                        vc.UpdateComponentHolder.component = e4_2(contextModule)
                    }
                    vc.UpdateComponentHolder.component
                }
            val updateManager = (updateComponent.g as wc.AppUpdateManagerProvider).zza() as vc.AppUpdateManager
            val appPackageName = updateManager.context.packageName
            val logger = vc.PlayCoreLogger.APP_UPDATE_SERVICE
            val updateService = updateManager.service
            val connection = updateService.connection
            val updateInfoTask: Task<*>
            // With no connection the task fails with code -9. The error is logged only if PlayCore
            // is loggable at level Log.ERROR.
            if (connection == null) {
                val args = arrayOf<Any>(-9)
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", v.PlayCoreLog.format(logger.tag, "onError(%d)", *args))
                }
                updateInfoTask = Tasks.forException<Any>(xc.InstallException(-9))
            } else {
                // With a live connection, the request is posted to the connection's handler, and
                // the returned task completes through source.
                logger.info("requestUpdateInfo(%s)", appPackageName)
                val source = TaskCompletionSource<Any>()
                val request = wc.ServiceRequest(updateService, source, appPackageName, source)
                val post = wc.ServiceRequest(connection, source, source, request)
                connection.handler().post(post)
                updateInfoTask = source.task
            }
            // On success the update info goes to UpdateSuccessListener with ScreenAction code 10.
            // A failed task, including the -9 case, reaches no listener here.
            updateInfoTask.addOnSuccessListener(UpdateSuccessListener(ScreenAction(this, 10)))
        }
        // Called on every resume, not only the first.
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity::class.java)
        // These two checks hide frameContainer when the banner flag for the active mode is off.
        // For example, a true switch with homeBannerAltEnabled false hides it, while a false
        // switch with homeBannerEnabled true leaves it as it is.
        if ((!AdConfig.homeBannerEnabled && !AdConfig.switchBannerCollapseBannerDefault)) {
            ViewUtils.hide(mBinding.frameContainer)
        }
        if ((AdConfig.switchBannerCollapseBannerDefault && !AdConfig.homeBannerAltEnabled)) {
            ViewUtils.hide(mBinding.frameContainer)
        }
    }

    /**
     * Both callbacks close the screen only when the choice is confirmed; false leaves it open.
     */
    override fun onExitResult(isConfirm: Boolean) {
        if (isConfirm) finish()
    }

    override fun onSubmit(isConfirm: Boolean) {
        if (isConfirm) finish()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
