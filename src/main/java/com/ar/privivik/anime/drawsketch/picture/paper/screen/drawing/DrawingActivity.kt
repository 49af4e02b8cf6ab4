/*
 * Runs the screen where the back camera preview sits under a sketch sticker and a step-by-step
 * walkthrough of tips. initData styles the tip panels, starts a base64 fetch on the IO dispatcher,
 * creates the presenter and loads ads. onResume records the start time, reports any pending saved
 * file, starts the camera once permission is granted and redraws the tips; onStop adds the elapsed
 * time to a stored total. startCamera reuses one shared camera init future and finishes on the
 * main executor. bindCamera rebinds the preview with either the video or the photo use case.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing

import androidx.concurrent.futures.CallbackToFutureAdapter
import banner.BannerAdConfig
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.camera.lifecycle.CameraProviderMapper
import androidx.camera.lifecycle.ProcessCameraProvider
import app.back.TargetedBackPressedCallback
import banner.BannerAdLoader
import app.base.BaseActivity
import app.base.ModeHandler
import app.binding.ActivityDrawingBinding
import callback.NativeAdCallback
import callbacks.CompleterCallback
import camera.CameraCore
import camera.FlashListener
import camera.ImageCaptureUseCase
import camera.LensSelector
import camera.PreviewBuilder
import camera.RecorderDefaults
import capture.CaptureSession
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import coroutines.ExecutorUtils
import app.drawing.DrawingPresenter
import app.drawing.DrawingView
import app.drawing.FetchBase64Coroutine
import app.drawing.MediaScanListener
import java.io.File
import app.scope.ScopeFactory
import app.sticker.StickerDrawable
import app.tracking.DelegatingRunnable
import app.tracking.ViewUtils
import app.util.AdConfig
import app.util.Prefs
import compat.Permissions

class DrawingActivity : BaseActivity<ActivityDrawingBinding, DrawingPresenter>(), DrawingView {
    /**
     * A saved file waiting to be reported; onResume shows it through showSaveResult and then
     * clears it, so each file set here is reported once.
     */
    var pendingFile: File? = null
    /**
     * Must be assigned before bindCamera runs, since bindCamera reads it first thing.
     */
    lateinit var cameraProvider: ProcessCameraProvider
    /**
     * bindCamera binds only one of this and imageCapture at a time, picked by its isVideo flag.
     */
    var videoCapture: RecorderDefaults? = null
    var imageCapture: ImageCaptureUseCase? = null
    var session: CaptureSession? = null
    /**
     * The torch is switched on only when this is non-null.
     */
    var cameraControl: FlashListener? = null
    var tipStep = 0
    /**
     * Picks the tip group that refreshTips raises, from 0 (sticker and options) to 6 (lock); any
     * other value shows no tip but leaves the overlay up.
     */
    var howToUseStep = INITIAL_STEP
    /**
     * Read from the "IS_FIRST_SKETCH" preference with false as default; when true, refreshTips
     * hides the overlay and skips the walkthrough.
     */
    var isFirstSketch = false
    /**
     * Set on each resume and read in onStop to measure the time spent on the screen.
     */
    var resumeTimeMillis: Long = 0
    var pictureBase64 = ""

    fun bindCamera(isVideo: Boolean) {
        // A new preview is built on every call and attached to previewView's surface, so a rebind
        // never keeps an old preview.
        val preview = PreviewBuilder(1).build().apply {
            setSurfaceProvider(mBinding.previewView.surfaceProvider)
        }
        val selector = LensSelector.DEFAULT_BACK_CAMERA
        try {
            // Clearing every binding first leaves only the preview and the one chosen use case
            // bound, so switching between photo and video doesn't stack use cases.
            cameraProvider.unbindAll()
            // For example, isVideo = true binds videoCapture; if the chosen field is still null,
            // null is passed as the use case.
            val useCase = if (isVideo) videoCapture else imageCapture
            cameraProvider.bindToLifecycle(this, selector, preview, useCase)
            // The flash state kept in the presenter is applied again after each rebind.
            if (presenter.flashStatus.get()) {
                cameraControl?.setTorch(true)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drawing
    }

    override fun initData() {
        // One percent of the screen width in pixels: on a 1080 px wide screen this is 10.8, giving
        // tip corners of 2.5 × 10.8 = 27 px.
        screenScale = this.resources.displayMetrics.widthPixels / 100f
        Prefs.getInstance()
        isFirstSketch = Prefs.getBoolean("IS_FIRST_SKETCH", false)
        // The options bar and all six tip panels get the same white rounded background.
        ViewUtils.setRoundedBackground(mBinding.llOptions, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        ViewUtils.setRoundedBackground(mBinding.rlTipOpacity, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        ViewUtils.setRoundedBackground(mBinding.rlTipRecord, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        ViewUtils.setRoundedBackground(mBinding.rlTipTakePhoto, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        ViewUtils.setRoundedBackground(mBinding.rlTipFlash, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        ViewUtils.setRoundedBackground(mBinding.rlTipFlip, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        ViewUtils.setRoundedBackground(mBinding.rlTipLock, intArrayOf(Color.WHITE), screenScale * 2.5f,
            Color.WHITE, -1)
        onBackPressedDispatcher.addCallback(this, TargetedBackPressedCallback(this, 2))
        ViewUtils.launch(
            ScopeFactory.create(Dispatchers.IO),
            null,
            0,
            FetchBase64Coroutine(this), 3)
        // The presenter is assigned only here, so refreshTips and bindCamera, which both read it,
        // depend on initData having run first.
        presenter = DrawingPresenter(this, this)
        mBinding.presenter = presenter

        // Preload the native ad shown on back navigation
        if (ModeHandler.isNetworkConnected(this) && ConsentManager.getInstance(this).canRequestAds() && AdConfig.cachedBackToHomeAd == null
            && AdConfig.nativeBack
        ) {
            AdManager.getInstance().loadNative(this, NativeAdCallback(6), getString(R.string.native_back))
        }
        // The banner row is shown only with a network, banners enabled and the AdMob network; in
        // every other case it is hidden.
        if (isNetworkConnected() && AdConfig.bannerEnabled && AdConfig.modeHandler.isAdmobNetwork()) {
            ViewUtils.show(mBinding.rlBanner)
            val config = BannerAdConfig()
            config.adUnitId = AdConfig.bannerAdUnitId
            // The backup unit id is the same as the primary one.
            config.backupAdUnitId = config.adUnitId
            config.bannerType = 2

            config.placement = this.getString(R.string.banner_all)
            AdManager.getInstance()
            BannerAdLoader(this,
                mBinding.frContainer,
                mBinding.shimmer as ViewGroup, config)
        } else {
            ViewUtils.hide(mBinding.rlBanner)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2 is handled, and only the first result is checked before starting the
        // camera.
        if (requestCode == 2 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        AppOpenManager.getInstance().enableAppResumeWithActivity(
            DrawingActivity::class.java)

        // A file saved while the screen was away is reported when the user returns.
        if (pendingFile != null) {
            showSaveResult(pendingFile!!, false)
            pendingFile = null
        }
        // The camera is started only while imageCapture is still null, so a resume after setup
        // doesn't start it a second time.
        if (imageCapture == null && Permissions.isGranted(this@DrawingActivity,
                Manifest.permission.CAMERA)
        ) {
            startCamera()
        }
        // The tips are redrawn on every resume, so they always match the current howToUseStep.
        refreshTips()
    }

    fun startCamera() {
        // The camera future lives on the shared provider and is created only once, under the lock
        // on provider.lock. Later calls, from this screen or any other, reuse it instead of building
        // a second CameraCore. The listener then runs on the main executor.
        val provider = ProcessCameraProvider.instance
        // Reuse the shared camera initialization future or create it once
        val cameraFuture = synchronized(provider.lock) {
            var future = provider.cameraXInitializeFuture
            if (future == null) {
                val cameraCore = CameraCore(this)
                future = CallbackToFutureAdapter.getFuture(CompleterCallback(4, provider, cameraCore))
                provider.cameraXInitializeFuture = future
            }
            future
        }
        // CameraProviderMapper runs on the direct executor, that is, on whichever thread completes
        // the init future.
        val cameraProviderFuture = futures.Futures.transform(cameraFuture, CameraProviderMapper(this),
            ExecutorUtils.directExecutor())
        cameraProviderFuture.addListener(DelegatingRunnable(22,
            this,
            cameraProviderFuture), ContextCompat.getMainExecutor(this))
    }

    override fun onStop() {
        super.onStop()
        // Add the time spent on this screen to the stored total
        Prefs.getInstance()
        // For example, a stored total of 60000 ms plus a 5000 ms visit gives 65000 ms.
        val totalMillis =
            Prefs.preferences.getLong("long_count_spend_time",
                0L) + (System.currentTimeMillis() - resumeTimeMillis)
        Prefs.getInstance()
        val editor = Prefs.preferences.edit()
        editor.putLong("long_count_spend_time", totalMillis)
        // commit writes synchronously, so the total is stored before onStop returns.
        editor.commit()
    }

    /**
     * Without permission, the permission screen is opened instead; when it closes, onResume starts
     * the camera if the permission was granted there.
     */
    fun checkCameraPermission() {
        if (Permissions.isGranted(this,
                Manifest.permission.CAMERA)
        ) {
            startCamera()
        } else {
            val intent = Intent(this,
                SinglePermissionActivity::class.java)
            intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", true)
            startActivity(intent)
        }
    }

    fun showSaveResult(file: File, isVideo: Boolean) {

        // The message depends only on isVideo; the file itself doesn't change the text.
        val message = getString(if (isVideo) R.string.save_video_success else R.string.save_image_success)
        var toast = Toast(this)
        val view = layoutInflater.inflate(R.layout.layout_toast_delete_ss,
            findViewById(R.id.toast_container))
        val tvMessage: TextView = view.findViewById(R.id.tv_message)
        if (message.isNotEmpty()) {
            tvMessage.text = message
        }

        // Centred, shifted 50 px down.
        toast.setGravity(Gravity.CENTER, 0, 50)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()

        // The creation list opens right after the toast, with IS_FROM_MAIN set to false.
        val intent = Intent(this,
            MyCreationActivity::class.java)
        intent.putExtra("IS_FROM_MAIN", false)
        startActivity(intent)
        // Scanning adds the saved file to the media store, so gallery apps can list it.
        android.media.MediaScannerConnection.scanFile(this,
            arrayOf(file.absolutePath), null, MediaScanListener())
    }

    /**
     * First puts every tip back to hidden at elevation1, then raises one group to elevation2
     * according to howToUseStep.
     */
    fun refreshTips() {
        // Inside this block, set(false) acts on presenter.isShowSticker, which turns the sticker
        // flag off before the tips are chosen.
        with(presenter.isShowSticker) {
            set(false)
            ViewUtils.hide(mBinding.ivSticker)
            ViewUtils.hide(mBinding.vSticker)
            ViewUtils.hide(mBinding.llOptions)
            ViewUtils.hide(mBinding.animationView)
            ViewUtils.hide(mBinding.rlTipOpacity)
            ViewUtils.hide(mBinding.vOpacity)
            mBinding.llOpacity.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.hide(mBinding.rlTipRecord)
            ViewUtils.hide(mBinding.vRecord)
            mBinding.llRecord.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.hide(mBinding.rlTipTakePhoto)
            ViewUtils.hide(mBinding.vTakePhoto)
            mBinding.ivTakePhoto.elevation =
                resources.getDimension(R.dimen.elevation1)

            ViewUtils.hide(mBinding.rlTipFlash)
            ViewUtils.hide(mBinding.vFlash)
            mBinding.ivFlash.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.hide(mBinding.rlTipFlip)
            ViewUtils.hide(mBinding.vFlip)
            mBinding.ivFlip.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.hide(mBinding.rlTipLock)
            ViewUtils.hide(mBinding.vLock)
            mBinding.ivLock.elevation =
                resources.getDimension(R.dimen.elevation1)

            // The dark overlay appears only during the walkthrough, that is, when isFirstSketch is
            // false.
            mBinding.vOverlay.setVisibility(if (isFirstSketch) View.GONE else View.VISIBLE)
            if (isFirstSketch) {
                presenter.isShowSticker.set(true)
            } else {
                // Each step shows its tip panel and its marker view and lifts its control above
                // the overlay; for example, step 3 raises the take-photo button.
                when (howToUseStep) {
                    0 -> {
                        // Step 0 hides the sticker and shows the sticker tip, the options bar and
                        // the animation instead; the animation gets elevation3, so it sits above
                        // the other raised views.
                        ViewUtils.hide(mBinding.sticker)
                        mBinding.ivSticker.elevation =
                            mBinding.ivSticker.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.ivSticker)
                        mBinding.vSticker.elevation = mBinding.vSticker.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vSticker)
                        mBinding.llOptions.elevation =
                            mBinding.llOptions.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.llOptions)
                        mBinding.animationView.elevation =
                            mBinding.animationView.resources.getDimension(R.dimen.elevation3)
                        ViewUtils.show(mBinding.animationView)
                    }

                    1 -> {
                        mBinding.rlTipOpacity.elevation =
                            mBinding.rlTipOpacity.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.rlTipOpacity)
                        mBinding.vOpacity.elevation = mBinding.vOpacity.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vOpacity)
                        mBinding.llOpacity.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    2 -> {
                        mBinding.rlTipRecord.elevation =
                            mBinding.rlTipRecord.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.rlTipRecord)
                        mBinding.vRecord.elevation = mBinding.vRecord.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vRecord)
                        mBinding.llRecord.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    3 -> {
                        mBinding.rlTipTakePhoto.elevation =
                            mBinding.rlTipTakePhoto.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.rlTipTakePhoto)
                        mBinding.vTakePhoto.elevation =
                            mBinding.vTakePhoto.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vTakePhoto)
                        mBinding.ivTakePhoto.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    4 -> {
                        mBinding.rlTipFlash.elevation =
                            mBinding.rlTipFlash.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.rlTipFlash)
                        mBinding.vFlash.elevation = mBinding.vFlash.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vFlash)
                        mBinding.ivFlash.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    5 -> {
                        mBinding.rlTipFlip.elevation =
                            mBinding.rlTipFlip.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.rlTipFlip)
                        mBinding.vFlip.elevation = mBinding.vFlip.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vFlip)
                        mBinding.ivFlip.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    6 -> {
                        mBinding.rlTipLock.elevation =
                            mBinding.rlTipLock.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.rlTipLock)
                        mBinding.vLock.elevation = mBinding.vLock.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.show(mBinding.vLock)
                        mBinding.ivLock.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }
                }
            }
        }
    }

    /** The sticker laid over the preview. */
    var stickerDrawable: StickerDrawable? = null

    /** Closed by a tap on the tip picture; nothing else opens it. */
    val sketchDialog: Dialog by lazy { Dialog(this) }

    /** A photo is on its way to the file. */
    fun prepareCapture() {
        // Set back to false by onSaveFailed.
        presenter.isSaving.set(true)
    }

    /** The photo could not be saved; the screen is ready for the next one. */
    fun onSaveFailed() {
        presenter.isSaving.set(false)
    }

    companion object {
        /**
         * howToUseStep starts here, which is the sticker-and-options step in refreshTips.
         */
        const val INITIAL_STEP = 0
    }
}
