package com.ar.privivik.anime.drawsketch.picture.paper.screen.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.binding.ActivityPermissionBinding
import app.binding.NativeAdBinding
import app.dispatch.CallbackDispatcher
import app.tracking.ViewUtils
import app.util.AdConfig
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite.FavoriteActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import compat.Permissions
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import listener.PermissionSwitchListener
import onboarding.NativeAdRenderer

/**
 * The permissions step of the first run: a switch each for notifications, the camera and photos
 * asks for that permission (CustomSwitch); the results are counted by [CallbackDispatcher]. The
 * continue label goes on as onboarding does, to the topics screen or home.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding, Any>() {
    var permissionType = ""
    var storageResultCount = 0
    var cameraResultCount = 0
    var notifyResultCount = 0
    val notificationPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()
    val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        (CallbackDispatcher(this, PERMISSION_RESULT) as ActivityResultCallback<Map<String, Boolean>>).onActivityResult(result)
        // Once the answer is back, each switch shows its permission as it stands.
        switches().forEach { (switch, permissions) -> switch.checked = Permissions.areGranted(this, permissions) }
    }

    override fun getLayoutId(): Int = R.layout.activity_permission

    private fun switches() = listOf(
        mBinding.notificationSwitch to notificationPermissions,
        mBinding.cameraSwitch to arrayOf(Manifest.permission.CAMERA),
        mBinding.storageSwitch to storagePermissions
    )

    override fun initData() {
        // Each switch starts as its permission stands; only the user's taps reach the listener.
        switches().forEachIndexed { type, (switch, permissions) ->
            switch.checked = Permissions.areGranted(this, permissions)
            switch.onResult = PermissionSwitchListener(this, type)
        }
        ViewUtils.setOnClick(mBinding.label) { openNextScreen() }
        val preloaded = AdConfig.permissionNativeAd
        when {
            !AdConfig.nativePermission -> ViewUtils.hide(mBinding.container)
            preloaded != null -> populateNativeAd(preloaded)
            else -> showNativeAd(getString(R.string.native_permission))
        }
    }

    /** Sets the permissions step done, then opens the topics screen (once) or home. */
    fun openNextScreen() {
        Prefs.getInstance().saveBoolean("KEY_OPEN_FIRST_CLICK3", true)
        val next = if (!Prefs.getInstance().getBoolean("KEY_OPEN_FIRST_CLICK4", false)) FavoriteActivity::class.java
        else HomeActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    fun showNativeAd(unitId: String) {
        if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds()) {
            AdManager.getInstance().loadNative(this, NativeAdRenderer(this, 5), unitId)
        } else {
            ViewUtils.hide(mBinding.container)
        }
    }

    fun populateNativeAd(nativeAd: NativeAd) {
        val adView = NativeAdBinding.inflateBot(layoutInflater).adView
        ViewUtils.show(mBinding.container)
        mBinding.container.removeAllViews()
        mBinding.container.addView(adView)
        AdManager.getInstance().populateNativeAdView(nativeAd, adView)
    }

    companion object {
        /** The CallbackDispatcher kind that handles this screen's permission results. */
        const val PERMISSION_RESULT = 20
    }
}
