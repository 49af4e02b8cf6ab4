/*
 * Shows the image gallery through GalleryPresenter, which is bound to the layout as its view model
 * and reloads the list on swipe-to-refresh or once the read permission is granted. If that
 * permission is missing at start, SinglePermissionActivity opens in storage mode above this
 * screen. A grant result with permissionRequestCode triggers a refresh.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseActivity
import app.binding.GalleryBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import compat.Permissions
import com.nlbn.ads.util.AppOpenManager
import app.telrotor.GalleryPresenter
import app.telrotor.GalleryScrollListener
import app.telrotor.GalleryView

class GalleryActivity : BaseActivity<GalleryBinding, GalleryPresenter>(), GalleryView {
    /**
     * Only a permission result with this code refreshes the gallery; results with any other code
     * are ignored.
     */
    val permissionRequestCode = 1111

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as from an interrupted request, throws on index 0 and is caught,
        // so no refresh happens.
        try {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) when (requestCode) {
                permissionRequestCode -> presenter.refreshGallery()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(GalleryActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gallery
    }

    override fun initData() {
        presenter = GalleryPresenter(this, this)
        mBinding.viewModel = presenter

        // Android 13 (TIRAMISU) and later read images through READ_MEDIA_IMAGES; older versions
        // need READ_EXTERNAL_STORAGE.
        if (!Permissions.isGranted(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(this, SinglePermissionActivity::class.java)
            // False puts SinglePermissionActivity in storage mode instead of camera mode.
            intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
            startActivity(intent)
        }

        /*اين عملية التحديث السحبى لليعرض اخر تحديث للمعرض*/
        mBinding.refreshLayout.setOnRefreshListener {
            presenter.refreshGallery()
        }

        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(k.LayoutListener(this, 5))

        mBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(GalleryScrollListener(this))
    }
    /** A pull to refresh: the loading dialog shows until the reloaded list is shown. */
    fun onReloadGallery() {
        showLoading()
        // Stops the swipe spinner so only the loading dialog is visible.
        mBinding.refreshLayout.isRefreshing = false
    }

    companion object {
        const val NO_VALUE = 0
    }
}
