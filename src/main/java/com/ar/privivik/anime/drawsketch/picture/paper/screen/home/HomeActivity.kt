package com.ar.privivik.anime.drawsketch.picture.paper.screen.home

import android.os.Build
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.e4_2
import androidx.fragment.app.o0_2
import androidx.recyclerview.widget.RecyclerView

import main.AdLaunchCallback
import main.ConfigCompleteListener
import main.ExitCallback
import main.NativeAllAdListener
import main.UpdateSuccessListener
import main.ViewPagerPresenter

import app.draw.home.ChildAdapter
import app.draw.home.saveFavoriteParent
import app.draw.home.HomeFragment as DrawFragment
import app.draw.home.HomePresenter as DrawPresenter
import app.draw.home.ParentViewHolder

import actions.RemoteConfigInit
import actions.ScreenAction

import app.base.BaseActivity

import app.dispatch.CallbackDispatcher as ActivityCallbacks

import app.sticker.HomeConstants

import app.binding.HomeBinding as ActivityHomeBinding
import app.binding.FragmentDrawBinding

import app.dialog.RateCallback
import app.dialog.RatingDialogFragment

import extensions.ViewExtensions

import k.LayoutListener as GlobalLayoutHandler

import app.util.AdConfig

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.facebook.appevents.g_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.nlbn.ads.util.n_2
import com.nlbn.ads.util.w_2

import favorite.FavoritePresenter

import g7.g0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ll.l_2

import entity.FavoriteEntity
import entity.ItemCategories

class HomeActivity : BaseActivity<ActivityHomeBinding, ViewPagerPresenter>(), ExitCallback, RateCallback {
    /**
     * API 33 and above checks READ_MEDIA_IMAGES, older versions check READ_EXTERNAL_STORAGE. If
     * the permission is granted, clazz opens directly. Otherwise SinglePermissionActivity opens
     * with the key under "KEY" and the camera flag false.
     */
    fun launchWithPermission(
        clazz: Class<*>,
        key: String,
    ) {
        showDialogOnMainThread()
        val sdkInt = Build.VERSION.SDK_INT
        val launcher = permissionLauncher
        if (sdkInt >= 33) {
            if (com.bumptech.glide.d_2.h(this, "android.permission.READ_MEDIA_IMAGES")) {
                val intent = Intent(this, clazz)
                // The key is used as both the extra name and its value, so the target only needs
                // to test whether the extra is present.
                intent.putExtra(key, key)
                launcher.launch(intent)
            } else {
                val intent = Intent(this, SinglePermissionActivity::class.java)
                intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
                intent.putExtra("KEY", key)
                launcher.launch(intent)
            }
        } else if (com.bumptech.glide.d_2.h(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            val intent = Intent(this, clazz)
            intent.putExtra(key, key)
            launcher.launch(intent)
        } else {
            val intent = Intent(this, SinglePermissionActivity::class.java)
            intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
            intent.putExtra("KEY", key)
            launcher.launch(intent)
        }
    }

    val permissionLauncher = registerForActivityResult(
        e.d_2(), ActivityCallbacks(this, 17) as ActivityResultCallback<ActivityResult>
    )
    val resultLauncher get() = permissionLauncher

    fun showAdThenLaunch(
        clazz: Class<*>,
        key: String,
    ) {
        // The interstitial is tried only when the w_2 check passes, an ad is loaded, the device is
        // online and interstitials are allowed and enabled. In every other case the screen opens
        // directly.
        if (w_2.f(this).c()) {
            val adHelper = AdConfig.helper
            if (AdConfig.interAll != null &&
                isNetworkConnected() &&
                adHelper.shouldShowAd() &&
                AdConfig.interAllEnabled
            ) {
                n_2.f().p(this, AdConfig.interAll, AdLaunchCallback(this, clazz, key))
                // Returning here stops a second launch. AdLaunchCallback carries clazz and key on
                // to the next step.
                return
            }
        }
        launchWithPermission(clazz, key)
    }

    fun preloadNativeAd() {
        // A native_all request is made only while g_2.c is null, so repeated events do not request
        // it again.
        if (g_2.l(this) &&
            isNetworkConnected() &&
            w_2.f(this).c() &&
            g_2.c == null
        ) {
            n_2
                .f()
                .n(
                    this,
                    NativeAllAdListener(0),
                    getString(R.string.native_all),
                )
        }
    }

    @l_2
    fun eventFetchDraWithFav(favorite: FavoriteEntity) {
        val viewPagerPresenter = presenter as ViewPagerPresenter
        val drawPresenter = viewPagerPresenter.drawFragment.presenter as DrawPresenter
        // Both positions must be valid indexes into the presenter lists, or this throws.
        val listDraw = drawPresenter.lstItemCategories[favorite.indexParent].categories
        val childPosition = favorite.indexChild
        listDraw[childPosition].isFavorite = false
        val numberOfChildHome = HomeConstants.NUMBER_OF_CHILD_HOME
        // Only children below NUMBER_OF_CHILD_HOME are patched in the visible row adapter. Beyond
        // that index only the presenter list changes.
        if (childPosition < numberOfChildHome.toInt()) {
            val rcvParent = ((drawPresenter.mView as DrawFragment).binding as FragmentDrawBinding).recyclerView
            val parentPosition = favorite.indexParent
            // The holder may be null or of another type when the row is not laid out, and then the
            // adapter update is skipped.
            val holder = rcvParent.findViewHolderForAdapterPosition(parentPosition)
            val childAdapter: ChildAdapter? =
                if (holder is ParentViewHolder) {
                    holder.itemView.findViewById<RecyclerView>(R.id.rcvDrawChild).adapter as? ChildAdapter
                } else {
                    null
                }
            if (childAdapter != null) {
                val drawItem = drawPresenter.lstItemCategories[parentPosition].categories[childPosition]
                childAdapter.mListCategories[childPosition] = drawItem
                childAdapter.notifyItemChanged(childPosition)
            }
        }
        // saveFavorite runs on Dispatchers.IO, after the in-memory flag has already been cleared.
        CoroutineScope(Dispatchers.IO).launch {
            drawPresenter.saveFavoriteParent(favorite)
        }
    }

    @l_2
    fun eventFetchDraw(itemCategories: ItemCategories) {
        val viewPagerPresenter = presenter as ViewPagerPresenter
        val drawPresenter = viewPagerPresenter.drawFragment.presenter as DrawPresenter
        // The category must already be in the list. If it is not, indexOfFirst gives -1 and the
        // assignment throws.
        val index = drawPresenter.lstItemCategories.indexOfFirst { it.name == itemCategories.name }
        drawPresenter.lstItemCategories[index] = itemCategories
        drawPresenter.changedPositions.add(index)
    }

    @l_2
    fun eventFetchFavorite(event: String) {
        // Unknown event strings are ignored, and "reload_home_draw" is deliberately a no-op.
        when (event) {
            "preload_native_all" -> preloadNativeAd()
            "reload_home_favorite" -> {
                val favoriteFragment = (presenter as ViewPagerPresenter).favoriteFragment
                (favoriteFragment.presenter as FavoritePresenter).reloadFavorites()
            }

            "reload_home_draw" -> Unit
        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_home

    override fun initData() {
        onBackPressedDispatcher.addCallback(this, o0_2(this, 4))

        presenter = ViewPagerPresenter(this, this)
        (binding as ActivityHomeBinding).viewModel = presenter as ViewPagerPresenter
        RatingDialogFragment(this, this)
        val consentManager = w_2.f(this)
        if ((!consentManager.d() && !consentManager.e())) {
            consentManager.b?.reset()
        }
        consentManager.g(this, com.applovin.exoplayer2.ui.k_2(this, 4))
        // Registered here and unregistered in onDestroy. The two calls must stay paired.
        ll.e_2.b().i(this)
        (binding as ActivityHomeBinding).frameContainer.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutHandler(this, 4),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ll.e_2.b().k(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // homeBannerAlt picks which enable flag applies to the banner.
            val isEnableAdsOtherButton: Boolean = AdConfig.homeBannerAlt && AdConfig.homeBannerAltEnabled
            val isEnableAdsResumeToSplash: Boolean = !AdConfig.homeBannerAlt && AdConfig.homeBannerEnabled
            if (isNetworkConnected() &&
                (isEnableAdsOtherButton || isEnableAdsResumeToSplash) &&
                w_2.f(this).c()
            ) {
                ViewExtensions.show((binding as ActivityHomeBinding).frameContainer)
            }
            ll.e_2.b().e("show_native_home")
        }
    }

    override fun onResume() {
        super.onResume()
        val remoteConfig = af.b_2.c()
        val settingsInit = RemoteConfigInit.INSTANCE
        val settingsBuilder = af.g_2()
        settingsInit.invoke(settingsBuilder)
        val settings = z.n_2(settingsBuilder, 0)
        remoteConfig.e(settings)
        val isUpdate = xj.t_2()
        remoteConfig.a().addOnCompleteListener(this, ConfigCompleteListener(0, isUpdate, remoteConfig))
        // isUpdate.b is read right after the listener is added, not inside it.
        if (isUpdate.b) {
            // Shared update component, created once per process
            val updateComponent =
                synchronized(vc.b_2::class.java) {
                    // Built at most once per process under the class lock. Later resumes reuse
                    // vc.b_2.a.
                    if (vc.b_2.a == null) {
                        val componentBuilder = g0_2()
                        val contextModule = g7.j_2(applicationContext ?: this, 4)
                        componentBuilder.c = contextModule
                        vc.b_2.a = e4_2(contextModule)
                    }
                    vc.b_2.a
                }
            val updateManager = (updateComponent.g as wc.c_2).zza() as vc.e_2
            val appPackageName = updateManager.b.packageName
            val logger = vc.h_2.e
            val updateService = updateManager.a
            val connection = updateService.a
            val updateInfoTask: Task<*>
            // With no connection the task fails with code -9. The error is logged only if PlayCore
            // is loggable at level 6, which is Log.ERROR.
            if (connection == null) {
                val args = arrayOf<Any>(-9)
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", v.a_2.f(logger.a, "onError(%d)", *args))
                }
                updateInfoTask = Tasks.forException<Any>(xc.a_2(-9))
            } else {
                logger.e("requestUpdateInfo(%s)", appPackageName)
                val source = TaskCompletionSource<Any>()
                val request = wc.m_2(updateService, source, appPackageName, source)
                val post = wc.m_2(connection, source, source, request)
                // The request is posted to the connection's handler, and source completes
                // updateInfoTask when it finishes.
                connection.a().post(post)
                updateInfoTask = source.task
            }
            updateInfoTask.addOnSuccessListener(UpdateSuccessListener(ScreenAction(this, 10)))
        }
        n_2.e().d(HomeActivity::class.java)
        // The banner is hidden when neither flag is set, and also when the alternate banner is
        // selected but disabled.
        if ((!AdConfig.homeBannerEnabled && !AdConfig.homeBannerAlt)) {
            ViewExtensions.hide((binding as ActivityHomeBinding).frameContainer)
        }
        if ((AdConfig.homeBannerAlt && !AdConfig.homeBannerAltEnabled)) {
            ViewExtensions.hide((binding as ActivityHomeBinding).frameContainer)
        }
    }

    override fun onExitResult(isConfirm: Boolean) {
        // A confirmed exit closes the activity, and a cancel leaves it open.
        if (isConfirm) finish()
    }

    override fun onSubmit(isConfirm: Boolean) {
        if (isConfirm) finish()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
