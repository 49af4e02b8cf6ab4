/*
 * Asks for either the camera or the image-storage permission, as chosen by the
 * KEY_REQUEST_PERMISSION_CAMERA extra, and routes onward once it is granted. initData reads the
 * extras into isCameraPermission and extraKey and hands the mode to PermissionState.
 * onRequestPermissionsResult handles a result with code 1001, while onResume re-checks the
 * permission whenever the screen returns, as after the system settings page. A granted camera
 * permission with extraKey TO_SKETCH opens DrawingActivity, and a granted storage result opens
 * GalleryActivity or MarketActivity.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import app.base.ModeHandler
import app.base.BaseActivity
import app.binding.ActivitySinglePermissionBinding
import onboarding.NativeAdRenderer
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import compat.Permissions
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import app.util.AdConfig
import app.util.Prefs
import permission.PermissionHolder
import app.permission.PermissionState
import app.tracking.ViewUtils

class SinglePermissionActivity : BaseActivity<ActivitySinglePermissionBinding, PermissionState>(), PermissionHolder {
    /**
     * True selects the camera flow and false the storage flow; initData overwrites it from the
     * intent.
     */
    var isCameraPermission: Boolean = true
    var extraKey: String = ""

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored, and so are empty results from an
        // interrupted request.
        if (requestCode != 1001) return
        if (grantResults.isEmpty()) return

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission granted
            if (isCameraPermission) {
                if (extraKey == "TO_SKETCH") {
                    startActivity(Intent(this, DrawingActivity::class.java))
                }
                finish()
            } else {
                // Only a stored value of 4 leads to the gallery, and any other value leads to the
                // market screen; extraKey serves as both extra name and value.
                if (Prefs.getInstance().getInt(0, "TASK_SKETCH_OR_TRACE") == 4) {
                    val intent = Intent(this, GalleryActivity::class.java)
                    intent.putExtra(extraKey, extraKey)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this, MarketActivity::class.java)
                    intent.putExtra(extraKey, extraKey)
                    startActivity(intent)
                    finish()
                }
            }

        } else {

            // After a denial, a false rationale result means the system will not show the request
            // dialog again, so the user is offered this app's settings page; when it is true,
            // nothing is shown.
            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                // permission denied & show dialog go setting
                val confirmDialog = AlertDialog.Builder(this).apply {
                    setTitle(R.string.go_to_setting)
                    setMessage(R.string.please_grant_all_permissions)
                    setCancelable(false)
                    setPositiveButton(com.ar.privivik.anime.drawsketch.picture.paper.R.string.go_to_setting) { dialog, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                        dialog.dismiss()
                    }
                }.create()
                confirmDialog.show()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Covers grants made outside the request dialog, such as in system settings, which never
        // reach onRequestPermissionsResult.
        if (isCameraPermission) {
            val isGrantCamera = Permissions.isGranted(this, Manifest.permission.CAMERA)
            if (isGrantCamera) {
                if (extraKey == "TO_SKETCH") {
                    startActivity(Intent(this, DrawingActivity::class.java))
                }
                finish()
            }
        } else {
            val isGrantStorage =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Permissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
                else Permissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (isGrantStorage) {
                // Unlike the result path, an already granted storage permission only closes this
                // screen, returning to the screen that opened it.
                finish()
            }
        }
    }

    override fun initData() {
        presenter = PermissionState(this, this)
        mBinding.viewModel = presenter

        isCameraPermission =
            intent?.extras?.getBoolean("KEY_REQUEST_PERMISSION_CAMERA", true) ?: false
        // With no extras, calling toString on null gives the text null, which never equals
        // TO_SKETCH.
        extraKey = intent?.extras?.getString("KEY", "").toString()
        presenter.permissionRequestCamera = ObservableBoolean(isCameraPermission)
        // The native ad loads only when all four checks pass; otherwise its container is hidden.
        if (ModeHandler.isNetworkConnected(this) && ConsentManager.getInstance(this).canRequestAds() && AdConfig.nativePermissionInapp && AdConfig.modeHandler.canShowAds()) {
            ViewUtils.show(mBinding.rlNative)
            AdManager.getInstance().loadNative(
                this@SinglePermissionActivity,
                NativeAdRenderer(this, 7),
                getString(R.string.native_permission_inapp)
            )
        } else {
            ViewUtils.hide(mBinding.rlNative)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_single_permission
    }

    companion object {
        const val NO_VALUE = 0
    }
}
