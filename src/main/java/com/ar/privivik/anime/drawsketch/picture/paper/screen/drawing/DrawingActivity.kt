package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing

import androidx.concurrent.futures.CallbackToFutureAdapter
import ads.BannerAdConfig
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.camera.lifecycle.c_2
import androidx.camera.lifecycle.d_2
import androidx.fragment.app.o0_2
import banner.BannerAdLoader
import app.base.BaseActivity
import app.base.ModeHandler
import app.binding.ActivityDrawingBinding
import callbacks.AdLoadCallback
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
import com.nlbn.ads.util.n_2
import com.nlbn.ads.util.w_2
import compat.ContextHelper
import coroutines.DispatcherProvider
import coroutines.ExecutorUtils
import app.drawing.DrawingPresenter
import app.drawing.DrawingView
import app.drawing.FetchBase64Coroutine
import app.drawing.MediaScanListener
import java.io.File
import scope.ScopeFactory
import sticker.StickerItem
import app.tracking.DelegatingRunnable
import app.tracking.ViewUtils
import app.util.AdConfig
import app.util.Prefs

class DrawingActivity : BaseActivity<ActivityDrawingBinding, DrawingPresenter>(), DrawingView {
    /**
     * The file whose save result onResume shows once before clearing it.
     */
    var pendingFile: File? = null
    lateinit var cameraProvider: d_2
    var videoCapture: RecorderDefaults? = null
    var imageCapture: ImageCaptureUseCase? = null
    var session: CaptureSession? = null
    var cameraControl: FlashListener? = null
    var tipStep = 0
    /**
     * Index of the tip that refreshTips shows, from 0 to 6.
     */
    var howToUseStep = INITIAL_STEP
    var isFirstSketch = false
    var resumeTimeMillis: Long = 0
    var pendingName = ""

    /**
     * Only one of videoCapture or imageCapture is bound, next to the preview. The torch is set
     * again after binding when the presenter's flash flag is on. If cameraControl is null the
     * torch step is skipped.
     */
    fun bindCamera(isVideo: Boolean) {
        val preview = PreviewBuilder(1).build().apply {
            setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        val selector = LensSelector.DEFAULT_BACK_CAMERA
        try {
            cameraProvider.b()
            val useCase = if (isVideo) videoCapture else imageCapture
            cameraProvider.a(this, selector, preview, useCase)
            if (presenter.flashStatus.get()) {
                cameraControl?.setTorch(true)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_drawing
    }

    override fun initData() {
        // One unit is 1% of screen width. On a 1080 px screen screenScale is 10.8, so the 2.5-unit
        // corner radius below is 27 px.
        screenScale = this.resources.displayMetrics.widthPixels / 100f
        Prefs.state.check()
        isFirstSketch = Prefs.getBoolean("IS_FIRST_SKETCH", false)
        ViewUtils.setRoundedBackground(binding.llOptions, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        ViewUtils.setRoundedBackground(binding.rlTipOpacity, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        ViewUtils.setRoundedBackground(binding.rlTipRecord, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        ViewUtils.setRoundedBackground(binding.rlTipTakePhoto, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        ViewUtils.setRoundedBackground(binding.rlTipFlash, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        ViewUtils.setRoundedBackground(binding.rlTipFlip, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        ViewUtils.setRoundedBackground(binding.rlTipLock, intArrayOf(-0x1), screenScale * 2.5f,
            -0x1, -0x1)
        onBackPressedDispatcher.addCallback(this, o0_2(this, 2))
        ViewUtils.launch(
            ScopeFactory.create(DispatcherProvider.background),
            null,
            0,
            FetchBase64Coroutine(this, null), 3)
        // The presenter must exist before it is handed to the binding and before refreshTips runs
        // in onResume.
        presenter = DrawingPresenter(this, this)
        binding.presenter = presenter

        // Preload the native ad shown on back navigation
        if (ModeHandler.hasNetwork(this) && w_2.f(this).c() && AdConfig.nativeBackAd == null
            && AdConfig.nativeBackEnabled
        ) {
            n_2.f().n(this, AdLoadCallback(6), getString(R.string.native_back))
        }
        if (isNetworkConnected() && AdConfig.bannerEnabled && AdConfig.modeHandler.isAdmobNetwork()) {
            ViewUtils.visible(binding.rlBanner)
            val config = BannerAdConfig()
            config.adUnitId = AdConfig.bannerAdUnitId
            // The backup unit is the same as the primary unit.
            config.backupAdUnitId = config.adUnitId
            config.mode = 2

            config.placement = this.getString(R.string.banner_all)
            n_2.f()
            BannerAdLoader(this,
                binding.frContainer,
                binding.shimmer as ViewGroup, config)
        } else {
            ViewUtils.gone(binding.rlBanner)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2 is handled. An empty grantResults, as when the request is cancelled,
        // does not start the camera.
        if (requestCode == 2 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Start of the visit that onStop adds to long_count_spend_time.
        resumeTimeMillis = System.currentTimeMillis()
        n_2.e().d(
            DrawingActivity::class.java)

        // A pending save result is shown once on resume and then cleared, so a later resume does
        // not repeat it.
        if (pendingFile != null) {
            showSaveResult(pendingFile!!, false)
            pendingFile = null
        }
        // startCamera runs here only while imageCapture is still null, so a resume after setup
        // does not start the camera again.
        if (imageCapture == null && com.bumptech.glide.d_2.h(this@DrawingActivity,
                Manifest.permission.CAMERA)
        ) {
            startCamera()
        }
        refreshTips()
    }

    fun startCamera() {
        // The camera future lives on the shared provider and is created only once, under the lock
        // on provider.a. Later calls, from this screen or any other, reuse it instead of building
        // a second CameraCore. The listener then runs on the main executor.
        val provider = d_2.g
        // Reuse the shared camera initialization future or create it once
        val cameraFuture = synchronized(provider.a) {
            var future = provider.b
            if (future == null) {
                val cameraCore = CameraCore(this)
                future = CallbackToFutureAdapter.getFuture(CompleterCallback(4, provider, cameraCore))
                provider.b = future
            }
            future
        }
        val cameraProviderFuture = com.facebook.applinks.b_2.j(cameraFuture, c_2(this),
            ExecutorUtils.directExecutor())
        cameraProviderFuture.addListener(DelegatingRunnable(22,
            this,
            cameraProviderFuture), ContextHelper.getMainExecutor(this))
    }

    override fun onStop() {
        super.onStop()
        // Add the time spent on this screen to the stored total
        Prefs.state.check()
        // Adds this visit to the stored total. For example, a stored 60000 ms plus a visit from
        // resume at t=10000 to stop at t=25000 gives 75000 ms. commit() writes synchronously
        // before onStop returns.
        val totalMillis =
            Prefs.mSharedPreferences.getLong("long_count_spend_time",
                0L) + (System.currentTimeMillis() - resumeTimeMillis)
        Prefs.state.check()
        val editor = Prefs.mSharedPreferences.edit()
        editor.putLong("long_count_spend_time", totalMillis)
        editor.commit()
    }

    /**
     * Without the first branch the user is sent to SinglePermissionActivity. When this screen
     * resumes, onResume starts the camera if imageCapture is still null.
     */
    fun checkCameraPermission() {
        if (com.bumptech.glide.d_2.h(this,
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

        val message = getString(if (isVideo) R.string.save_video_success else R.string.save_image_success)
        var toast = Toast(this)
        val view = layoutInflater.inflate(R.layout.layout_toast_delete_ss,
            findViewById(R.id.toast_container))
        val tvMessage: TextView = view.findViewById(R.id.tv_message)
        // With an empty message the layout's own text stays.
        if (message.isNotEmpty()) {
            tvMessage.text = message
        }

        // Gravity 17 is Gravity.CENTER, shifted 50 px down.
        toast.setGravity(17, 0, 50)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()

        // After the toast the user is taken to MyCreationActivity, and the file is passed to the
        // media scanner so it can be indexed.
        val intent = Intent(this,
            MyCreationActivity::class.java)
        intent.putExtra("IS_FROM_MAIN", false)
        startActivity(intent)
        android.media.MediaScannerConnection.scanFile(this,
            arrayOf(file.absolutePath), null, MediaScanListener())
    }

    /**
     * Every tip is first hidden and lowered to elevation1, then only the current step's views are
     * raised. This leaves at most one tip on screen. When isFirstSketch is true the tutorial
     * overlay is hidden and isShowSticker is set instead.
     */
    fun refreshTips() {
        with(presenter.isShowSticker) {
            set(false)
            ViewUtils.gone(binding.ivSticker)
            ViewUtils.gone(binding.vSticker)
            ViewUtils.gone(binding.llOptions)
            ViewUtils.gone(binding.animationView)
            ViewUtils.gone(binding.rlTipOpacity)
            ViewUtils.gone(binding.vOpacity)
            binding.llOpacity.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.gone(binding.rlTipRecord)
            ViewUtils.gone(binding.vRecord)
            binding.llRecord.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.gone(binding.rlTipTakePhoto)
            ViewUtils.gone(binding.vTakePhoto)
            binding.ivTakePhoto.elevation =
                resources.getDimension(R.dimen.elevation1)

            ViewUtils.gone(binding.rlTipFlash)
            ViewUtils.gone(binding.vFlash)
            binding.ivFlash.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.gone(binding.rlTipFlip)
            ViewUtils.gone(binding.vFlip)
            binding.ivFlip.elevation =
                resources.getDimension(R.dimen.elevation1)
            ViewUtils.gone(binding.rlTipLock)
            ViewUtils.gone(binding.vLock)
            binding.ivLock.elevation =
                resources.getDimension(R.dimen.elevation1)

            binding.vOverlay.setVisibility(if (isFirstSketch) View.GONE else View.VISIBLE)
            if (isFirstSketch) {
                presenter.isShowSticker.set(true)
            } else {
                // Steps 0 to 6 each show one tip. Step 0 also hides stickerView and lifts the
                // animation to elevation3 above the tip. Any other value shows no tip.
                when (howToUseStep) {
                    0 -> {
                        ViewUtils.gone(binding.sticker)
                        binding.ivSticker.elevation =
                            binding.ivSticker.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.ivSticker)
                        binding.vSticker.elevation = binding.vSticker.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vSticker)
                        binding.llOptions.elevation =
                            binding.llOptions.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.llOptions)
                        binding.animationView.elevation =
                            binding.animationView.resources.getDimension(R.dimen.elevation3)
                        ViewUtils.visible(binding.animationView)
                    }

                    1 -> {
                        binding.rlTipOpacity.elevation =
                            binding.rlTipOpacity.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.rlTipOpacity)
                        binding.vOpacity.elevation = binding.vOpacity.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vOpacity)
                        binding.llOpacity.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    2 -> {
                        binding.rlTipRecord.elevation =
                            binding.rlTipRecord.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.rlTipRecord)
                        binding.vRecord.elevation = binding.vRecord.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vRecord)
                        binding.llRecord.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    3 -> {
                        binding.rlTipTakePhoto.elevation =
                            binding.rlTipTakePhoto.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.rlTipTakePhoto)
                        binding.vTakePhoto.elevation =
                            binding.vTakePhoto.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vTakePhoto)
                        binding.ivTakePhoto.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    4 -> {
                        binding.rlTipFlash.elevation =
                            binding.rlTipFlash.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.rlTipFlash)
                        binding.vFlash.elevation = binding.vFlash.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vFlash)
                        binding.ivFlash.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    5 -> {
                        binding.rlTipFlip.elevation =
                            binding.rlTipFlip.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.rlTipFlip)
                        binding.vFlip.elevation = binding.vFlip.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vFlip)
                        binding.ivFlip.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }

                    6 -> {
                        binding.rlTipLock.elevation =
                            binding.rlTipLock.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.rlTipLock)
                        binding.vLock.elevation = binding.vLock.resources.getDimension(R.dimen.elevation2)
                        ViewUtils.visible(binding.vLock)
                        binding.ivLock.elevation =
                            resources.getDimension(R.dimen.elevation2)
                    }
                }
            }
        }
    }

    /** The sticker laid over the preview. */
    var previewUseCase: StickerItem? = null

    /** Closed by a tap on the tip picture; nothing else opens it. */
    val sketchDialog: Dialog by lazy { Dialog(this) }

    /** A photo is on its way to the file. */
    fun prepareCapture() {
        presenter.isSaving.set(true)
    }

    /** The photo could not be saved; the screen is ready for the next one. */
    fun onSaveFailed() {
        presenter.isSaving.set(false)
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
