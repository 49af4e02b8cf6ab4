/*
 * Binds the drawing screen's layout to a DrawingPresenter. The private constructor receives an
 * array of 36 views indexed by position and hands most of them to DrawingBinding by index. Eight
 * presenter observables are registered in slots 0 to 7. Their change handlers set matching bits in
 * mDirtyFlags, and executeBindings later reads and clears those bits and refreshes only the view
 * groups whose bits are set. setVariable stores the presenter and marks bit 256, while
 * invalidateAll marks bit 512 for a full pass that also attaches the eleven ClickListener objects,
 * whose ids are routed through onClick to presenter and activity actions.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.util.Outlines
import com.airbnb.lottie.LottieAnimationView
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView
import compat.Permissions
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import callback.ClickListener
import app.camera.PhotoCaptureOptions
import androidx.core.content.ContextCompat
import app.drawing.DrawingPresenter
import app.drawing.SaveErrorHandler
import app.listener.SeekListener
import app.util.Prefs
import java.io.File

/**
 * The superclass receives views by fixed array position, so each index must match the slot that
 * mapBindings filled for the layout; a mismatch fails with a ClassCastException when the binding
 * is built.
 */
class ActivityDrawingBinding private constructor(view: View, bindings: Array<Any?>) :
    DrawingBinding(
        null,
        view,
        bindings[23] as LottieAnimationView,
        bindings[18] as FrameLayout,
        bindings[5] as AppCompatImageView,
        bindings[16] as AppCompatImageView,
        bindings[6] as AppCompatImageView,
        bindings[12] as AppCompatImageView,
        bindings[13] as AppCompatImageView,
        bindings[3] as AppCompatImageView,
        bindings[11] as AppCompatImageView,
        bindings[32] as LinearLayoutCompat,
        bindings[8] as LinearLayoutCompat,
        bindings[7] as AppCompatImageView,
        bindings[2] as PreviewView,
        bindings[35] as RelativeLayout,
        bindings[29] as LinearLayout,
        bindings[31] as LinearLayout,
        bindings[22] as LinearLayout,
        bindings[34] as LinearLayout,
        bindings[25] as LinearLayout,
        bindings[4] as LinearLayout,
        bindings[27] as LinearLayout,
        bindings[19] as View,
        bindings[1] as StickerView,
        bindings[17] as View,
        bindings[28] as AppCompatImageView,
        bindings[30] as AppCompatImageView,
        bindings[21] as AppCompatImageView,
        bindings[33] as AppCompatImageView,
        bindings[24] as AppCompatImageView,
        bindings[20] as AppCompatImageView,
        bindings[26] as AppCompatImageView
    ), ClickHandler {
    /**
     * Pending-work bitmask guarded by synchronized(this): bits 1 to 128 belong to observable slots
     * 0 to 7, 256 means the presenter changed, and 512 requests a full rebind. It starts at -1
     * (every bit set), but init's call to invalidateAll replaces it with 512 before any pass runs.
     */
    var mDirtyFlags: Long = -1
    /**
     * These four views are held by this class rather than the superclass and are assigned in init
     * from array indices 10, 14, 15 and 9.
     */
    val ivRecordType: AppCompatImageView
    val seekBar: SeekBar
    val ivShowHide: AppCompatImageView
    val tvCountTime: AppCompatTextView
    /**
     * Each listener is built in init with an id that matches one case in onClick and is attached
     * to its view only when bit 512 is set.
     */
    private val closeListener: ClickListener
    private val flipListener: ClickListener
    private val lockListener: ClickListener
    private val settingsListener: ClickListener
    private val cameraListener: ClickListener

    private val flashListener: ClickListener
    private val galleryListener: ClickListener
    private val moreListener: ClickListener
    private val optionsListener: ClickListener
    private val previewListener: ClickListener
    private val showHideListener: ClickListener

    /**
     * Works in two phases: it first computes a local value for every dirty group, then writes to
     * views under the same mask tests. A group whose bits are clear keeps its default local value
     * and is never written.
     */
    public override fun executeBindings() {
        var type: Int
        var sketchType: Int
        var countTimeText: String?
        var progress: Int
        var recordingDrawable: Drawable?
        var galleryDrawable: Drawable?
        var showHideDrawable: Drawable?
        var showHideType: Int
        var flashDrawable: Drawable?
        var lockDrawable: Drawable?
        var cameraDrawable: Drawable?
        var seekBarListener: SeekListener?
        var dirtyFlag: Long
        // The bits are read and zeroed in one locked step, so an observable that changes during
        // the pass sets fresh bits for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlag = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val drawingPresenter = this.presenter

        // 1023 covers bits 1 through 512, which means any pending work at all; otherwise every
        // local falls to its default in the final else branch.
        if (dirtyFlag and 1023 != 0L) {
            // 769 is 512 | 256 | 1: a full rebind, a new presenter or a change to videoStatus
            // (slot 0) all recompute the recording group. For example, a videoStatus change alone
            // gives dirtyFlag 1, so 1 & 769 is non-zero and this branch runs, while 1 & 770 is 0
            // and progress stays untouched.
            if (dirtyFlag and 769 != 0L) {
                val videoStatus = drawingPresenter?.videoStatus
                // Re-registering on every pass moves the listener to the current presenter's
                // observable. The slot number is the index onFieldChange dispatches on and the bit its handler
                // sets.
                updateRegistration(0, videoStatus)
                // A null presenter or a null observable reads as not recording.
                val isRecording = videoStatus?.get() ?: false

                if (dirtyFlag and 769 != 0L) {
                    if (isRecording) {
                        dirtyFlag = dirtyFlag or 0x8000 or 0x80000 or 33554432
                    } else {
                        dirtyFlag = dirtyFlag or 0x4000 or 0x40000 or 16777216
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the count-time text shows only while
                // recording.
                type = if (isRecording) 0 else 8
                recordingDrawable = if (isRecording) {
                    ContextCompat.getDrawable(this.ivRecordType.context, R.drawable.ic_dot_red)
                } else {
                    ContextCompat.getDrawable(this.ivRecordType.context, R.drawable.ic_video)
                }

                // The gallery button shows its disabled icon while recording, which matches
                // onClick case 10 ignoring gallery taps during recording.
                galleryDrawable = if (isRecording) ContextCompat.getDrawable(
                    this.ivGallery.context,
                    R.drawable.ic_gallery_disable
                ) else ContextCompat.getDrawable(
                    this.ivGallery.context,
                    R.drawable.ic_gallery
                )

            } else {
                recordingDrawable = null
                galleryDrawable = null
                type = 0
            }

            // 770 is 512 | 256 | 2 for progress in slot 1; a null presenter gives 0.
            if (dirtyFlag and 770 != 0L) {
                val progressValue = drawingPresenter?.progress
                updateRegistration(1, progressValue)
                progress = progressValue?.get() ?: 0
            } else {
                progress = 0
            }

            if (dirtyFlag and 772 != 0L) {
                val countTimeRecording = drawingPresenter?.countTimeRecording
                updateRegistration(2, countTimeRecording)
                // The ObservableField is untyped here, so its value is cast to String? and may
                // stay null.
                countTimeText = countTimeRecording?.get() as String?
            } else {
                countTimeText = null
            }

            // 776 is 512 | 256 | 8 for flashStatus in slot 3; off or null selects the plain flash
            // icon.
            if (dirtyFlag and 776 != 0L) {
                val flashStatus = drawingPresenter?.flashStatus
                updateRegistration(3, flashStatus)
                val isFlashOn = flashStatus?.get() ?: false

                if (dirtyFlag and 776 != 0L) {
                    if (isFlashOn) dirtyFlag =
                        dirtyFlag or 8192 else dirtyFlag = dirtyFlag or 4096
                }
                flashDrawable = if (isFlashOn) ContextCompat.getDrawable(
                    this.ivFlash.context,
                    R.drawable.ic_flash_on
                ) else ContextCompat.getDrawable(
                    this.ivFlash.context,
                    R.drawable.ic_flash
                )

            } else {
                flashDrawable = null
            }

            // 768 is only 512 | 256 because the seek listener is a plain presenter property, not
            // an observable, so only a full rebind or a new presenter reattaches it.
            if (dirtyFlag and 768 != 0L) {
                seekBarListener = if (drawingPresenter != null) drawingPresenter.seekBarListener else null
            } else {
                seekBarListener = null
            }

            // 784 is 512 | 256 | 16 for lockStatus in slot 4; the chosen icon is applied to ivLock
            // later in the pass.
            if (dirtyFlag and 784 != 0L) {
                val lockStatus = drawingPresenter?.lockStatus
                updateRegistration(4, lockStatus)
                val isLocked = lockStatus?.get() ?: false

                if (dirtyFlag and 784 != 0L) {
                    if (isLocked) dirtyFlag =
                        dirtyFlag or 131072 else dirtyFlag = dirtyFlag or 65536
                }
                lockDrawable = if (isLocked) ContextCompat.getDrawable(
                    this.ivLock.context,
                    R.drawable.ic_un_lock
                ) else ContextCompat.getDrawable(
                    this.ivLock.context,
                    R.drawable.ic_locked
                )

            } else {
                lockDrawable = null
            }

            // 800 is 512 | 256 | 32 for isShowSticker in slot 5.
            if (dirtyFlag and 800 != 0L) {
                val isShowSticker = drawingPresenter?.isShowSticker
                updateRegistration(5, isShowSticker)
                val isShown = isShowSticker?.get() ?: false

                if (dirtyFlag and 800 != 0L) {
                    if (isShown) {
                        dirtyFlag = dirtyFlag or 8388608
                        dirtyFlag = dirtyFlag or 134217728
                    } else {
                        dirtyFlag = dirtyFlag or 4194304
                        dirtyFlag = dirtyFlag or 67108864
                    }
                }
                showHideDrawable = if (isShown) ContextCompat.getDrawable(
                    this.ivShowHide.getContext(),
                    R.drawable.ic_hide
                ) else ContextCompat.getDrawable(this.ivShowHide.getContext(), R.drawable.ic_show)

                // A hidden sticker becomes View.INVISIBLE (4), not GONE, so it still takes up its
                // space in the layout.
                if (!isShown) {
                    showHideType = 4
                } else {
                    showHideType = 0
                }
            } else {
                showHideDrawable = null
                showHideType = 0
            }

            // 832 is 512 | 256 | 64 for cameraStatus in slot 6; off or null selects the disabled
            // camera icon.
            if (dirtyFlag and 832 != 0L) {
                val cameraStatus = drawingPresenter?.cameraStatus
                updateRegistration(6, cameraStatus)
                val isCameraOn = cameraStatus?.get() ?: false

                if (dirtyFlag and 832 != 0L) {
                    if (isCameraOn) dirtyFlag =
                        dirtyFlag or 2097152 else dirtyFlag = dirtyFlag or 1048576
                }
                cameraDrawable = if (isCameraOn) ContextCompat.getDrawable(
                    this.ivTakePhoto.getContext(),
                    R.drawable.ic_camera
                ) else ContextCompat.getDrawable(this.ivTakePhoto.getContext(), R.drawable.ic_camera_disable)

            } else {
                cameraDrawable = null
            }

            // 896 is 512 | 256 | 128; the presenter's isSketchMode observable is registered in
            // slot 7, whose handler is onChangeTypeTaskSketch7.
            if (dirtyFlag and 896 != 0L) {
                val typeTaskSketch = drawingPresenter?.isSketchMode
                updateRegistration(7, typeTaskSketch)
                val isTaskSketch = typeTaskSketch?.get() ?: false

                if (dirtyFlag and 896 != 0L) {
                    if (isTaskSketch) dirtyFlag =
                        dirtyFlag or 2048 else dirtyFlag = dirtyFlag or 1024
                }
                // Outside sketch mode both ivTaskSketch and previewView become GONE (8).
                if (!isTaskSketch) {
                    sketchType = 8
                } else {
                    sketchType = 0
                }
            } else {
                sketchType = 0
            }
        } else {
            recordingDrawable = null
            lockDrawable = null
            cameraDrawable = null
            countTimeText = null
            flashDrawable = null
            showHideDrawable = null
            galleryDrawable = null
            seekBarListener = null
            sketchType = 0
            type = 0
            progress = 0
            showHideType = 0
        }

        // click listeners are attached only on a full rebind
        if (dirtyFlag and 512 != 0L) {
            this@ActivityDrawingBinding.ivSticker.setOnClickListener(previewListener)
            this@ActivityDrawingBinding.ivGallery.setOnClickListener(galleryListener)
            this@ActivityDrawingBinding.ivLock.setOnClickListener(lockListener)
            this@ActivityDrawingBinding.ivFlash.setOnClickListener(flashListener)
            this@ActivityDrawingBinding.ivFlip.setOnClickListener(closeListener)
            this@ActivityDrawingBinding.ivSettings.setOnClickListener(settingsListener)
            this@ActivityDrawingBinding.ivTakePhoto.setOnClickListener(cameraListener)
            this@ActivityDrawingBinding.llRecord.setOnClickListener(moreListener)
            this@ActivityDrawingBinding.ivShowHide.setOnClickListener(showHideListener)
            this@ActivityDrawingBinding.llOptions.setOnClickListener(optionsListener)
            this@ActivityDrawingBinding.vOverlay.setOnClickListener(flipListener)
        }
        // The apply steps reuse the exact masks from the compute phase, so a view is written only
        // when its value was actually computed in this pass.
        if (dirtyFlag and 769 != 0L) {
            this@ActivityDrawingBinding.ivGallery.background = galleryDrawable
            this@ActivityDrawingBinding.ivRecordType.setImageDrawable(recordingDrawable)
            this@ActivityDrawingBinding.tvCountTime.visibility = type
        }
        if (dirtyFlag and 784 != 0L) {
            this@ActivityDrawingBinding.ivLock.setImageDrawable(lockDrawable)
        }
        if (dirtyFlag and 776 != 0L) {
            this@ActivityDrawingBinding.ivFlash.setImageDrawable(flashDrawable)
        }
        if (dirtyFlag and 832 != 0L) {
            this@ActivityDrawingBinding.ivTakePhoto.setImageDrawable(cameraDrawable)
        }
        if (dirtyFlag and 896 != 0L) {
            this@ActivityDrawingBinding.ivTaskSketch.visibility = sketchType
            this@ActivityDrawingBinding.previewView.visibility = sketchType
        }
        if (dirtyFlag and 768 != 0L) {
            // Passing null here is expected when the presenter is null and removes any earlier
            // listener from the bar.
            this@ActivityDrawingBinding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        }
        if (dirtyFlag and 770 != 0L) {
            val bar: ProgressBar = this@ActivityDrawingBinding.seekBar
            // Writes only when the value differs, so an unchanged progress leaves the bar alone.
            if (progress != bar.progress) {
                bar.progress = progress
            }
        }
        if (dirtyFlag and 800 != 0L) {
            this@ActivityDrawingBinding.ivShowHide.setImageDrawable(showHideDrawable)
            this@ActivityDrawingBinding.sticker.visibility = showHideType
        }
        if (dirtyFlag and 772 != 0L) {
            // Called through the data-binding text adapter, which takes the nullable String
            // directly.
            TextViewBindingAdapter.setText(this@ActivityDrawingBinding.tvCountTime, countTimeText)
        }
    }

    init {
        this.frContainer.setTag(null as Any?)
        this.ivSticker.setTag(null as Any?)
        this.ivGallery.setTag(null as Any?)
        this.ivLock.setTag(null as Any?)
        this.ivFlash.setTag(null as Any?)
        this.ivFlip.setTag(null as Any?)
        this.ivSettings.setTag(null as Any?)
        this.ivTakePhoto.setTag(null as Any?)
        this.llRecord.setTag(null as Any?)
        this.ivTaskSketch.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        this.ivRecordType = bindings[10] as AppCompatImageView
        this.ivRecordType.setTag(null as Any?)
        this.seekBar = bindings[14] as SeekBar
        this.seekBar.setTag(null as Any?)
        this.ivShowHide = bindings[15] as AppCompatImageView
        this.ivShowHide.setTag(null as Any?)
        this.tvCountTime = bindings[9] as AppCompatTextView
        this.tvCountTime.setTag(null as Any?)
        this.previewView.setTag(null as Any?)
        this.llOptions.setTag(null as Any?)
        this.sticker.setTag(null as Any?)
        this.vOverlay.setTag(null as Any?)
        view.setTag(R.id.dataBinding, this as Any)
        this.flashListener = ClickListener(7, 0, this)
        this.previewListener = ClickListener(3, 0, this)
        this.settingsListener = ClickListener(1, 0, this)
        this.closeListener = ClickListener(8, 0, this)
        this.lockListener = ClickListener(4, 0, this)
        this.optionsListener = ClickListener(2, 0, this)
        this.showHideListener = ClickListener(9, 0, this)
        this.moreListener = ClickListener(5, 0, this)
        this.flipListener = ClickListener(11, 0, this)
        this.galleryListener = ClickListener(10, 0, this)
        this.cameraListener = ClickListener(6, 0, this)

        invalidateAll()
    }

    /**
     * Reports true while any bit is still set, that is, until executeBindings has cleared a
     * pending change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Assigns 512 instead of OR-ing it, dropping any pending bits; this is harmless because every
     * group mask includes 512, so the next pass recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512
        }
        this.requestRebind()
    }

    /**
     * i is the slot given to updateRegistration in executeBindings, and i2 is the changed field
     * id. Slots outside 0 to 7 return false, meaning the change is not handled.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i == 0) {
            return this.onChangeVideoStatus0(obj as ObservableBoolean?, i2)
        } else if (i == 1) {
            return this.onChangeProgress1(obj as ObservableInt?, i2)
        } else if (i == 2) {
            return this.onChangeCountTimeRecording2(obj as ObservableField<*>?, i2)
        } else if (i == 3) {
            return this.onChangeFlashStatus3(obj as ObservableBoolean?, i2)
        } else if (i == 4) {
            return this.onChangeLockStatus4(obj as ObservableBoolean?, i2)
        } else if (i == 5) {
            return this.onChangeIsShowSticker5(obj as ObservableBoolean?, i2)
        } else if (i == 6) {
            return this.onChangeCameraStatus6(obj as ObservableBoolean?, i2)
        } else if (i == 7) {
            return this.onChangeTypeTaskSketch7(obj as ObservableBoolean?, i2)
        } else
        {
            return false
        }
    }

    /**
     * Each of the eight handlers accepts only field id 0, the whole-object change an
     * ObservableBoolean, ObservableInt or ObservableField reports on set. It ORs its slot's bit
     * into mDirtyFlags and returns true. Here bit 64 triggers the camera group (mask 832).
     */
    private fun onChangeCameraStatus6(obj: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        return true
    }

    private fun onChangeCountTimeRecording2(obj: ObservableField<*>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 4 triggers only the count-time text group (mask 772).
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        return true
    }

    private fun onChangeProgress1(obj: ObservableInt?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 2 triggers only the seek bar progress group (mask 770).
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    private fun onChangeFlashStatus3(obj: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 8 triggers only the flash icon group (mask 776).
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        return true
    }

    private fun onChangeLockStatus4(obj: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 16 triggers only the lock icon group (mask 784).
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        return true
    }

    private fun onChangeIsShowSticker5(obj: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 32 triggers the show/hide icon and sticker visibility group (mask 800).
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        return true
    }

    private fun onChangeTypeTaskSketch7(obj: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 128 triggers the sketch-mode visibility group (mask 896).
            this.mDirtyFlags = this.mDirtyFlags or 128
        }
        return true
    }

    private fun onChangeVideoStatus0(obj: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            // Bit 1 triggers the recording group (mask 769): gallery background, record icon and
            // count-time visibility.
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        return true
    }

    /**
     * Receives the id of the ClickListener that fired. The listeners for ivSettings (1), llOptions
     * (2) and vOverlay (11) only advance the sketch step. Each action returns quietly when no
     * presenter is set.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                this.presenter?.advanceSketchStep()
            }
            // Gallery tap: the activity is finished only when videoStatus reads false, so the tap
            // does nothing while recording.
            10 -> {
                val drawingPresenter = this.presenter
                if (drawingPresenter != null && !drawingPresenter.videoStatus.get()) {
                    drawingPresenter.context.finish()
                }
            }
            11 -> {
                this.presenter?.advanceSketchStep()
            }
            2 -> {
                this.presenter?.advanceSketchStep()
            }
            // ivSticker tap closes the activity's sketch dialog; the cast assumes the presenter's
            // view is a DrawingActivity.
            3 -> {
                val drawingPresenter = this.presenter
                if (drawingPresenter != null) {
                    (drawingPresenter.view as DrawingActivity).sketchDialog.dismiss()
                }
            }
            // Lock, camera, flash and ivFlip taps share one gate: until the preference
            // IS_FIRST_SKETCH reads true, a tap only calls advanceSketchStep and performs no
            // action of its own.
            4 -> {
                val drawingPresenter = this.presenter ?: return
                Prefs.getInstance()
                if (!Prefs.getBoolean("IS_FIRST_SKETCH", false)) {
                    drawingPresenter.advanceSketchStep()
                    return
                }

                // Flipping lockStatus also redraws the lock icon through slot 4, but the
                // StickerView is not bound to it, so the new value is copied to sticker.locked by
                // hand and the view invalidated.
                drawingPresenter.lockStatus.set(!drawingPresenter.lockStatus.get())
                val drawingView = drawingPresenter.view as DrawingActivity
                val locked = drawingPresenter.lockStatus.get()
                val drawingBinding = drawingView.mBinding as DrawingBinding
                drawingBinding.sticker.locked = locked
                drawingBinding.sticker.invalidate()
            }
            // llRecord tap hands recording to the presenter; the resulting videoStatus change
            // drives the recording group through slot 0.
            5 -> {
                this.presenter?.toggleRecording()
            }
            6 -> {
                val drawingPresenter = this.presenter ?: return
                Prefs.getInstance()
                if (!Prefs.getBoolean("IS_FIRST_SKETCH", false)) {
                    drawingPresenter.advanceSketchStep()
                    return
                }

                // When cameraStatus is false, the tap ends here without any capture.
                if (drawingPresenter.cameraStatus.get()) {
                    // Without the CAMERA permission the activity is asked to check for it, and no
                    // photo is taken on this tap.
                    if (!Permissions.isGranted(drawingPresenter.context, "android.permission.CAMERA")) {
                        (drawingPresenter.view as DrawingActivity).checkCameraPermission()
                    } else {
                        (drawingPresenter.view as DrawingActivity).prepareCapture()
                        // The output directory is fetched again on every capture and stored on the
                        // presenter before the file path is built from it.
                        drawingPresenter.outputDirectory = drawingPresenter.getOutputDirectory()
                        // The name combines the IMAGE_ prefix, the current time in milliseconds
                        // and .jpg, so two captures in the same millisecond would produce the same
                        // name.
                        val fileName = Outlines.join("IMAGE_", System.currentTimeMillis(), ".jpg")

                        val photoFile = File(drawingPresenter.outputDirectory, fileName)
                        val photoOptions = PhotoCaptureOptions(photoFile, null, null, null, null, null)

                        val activity = drawingPresenter.view as DrawingActivity

                        // Below API level 31 the camera is rebound once, with tipStep set to 2 so
                        // that later captures skip the rebind.
                        if (Build.VERSION.SDK_INT < 31) {
                            if (activity.tipStep != 2) {
                                activity.bindCamera(false)
                                activity.tipStep = 2
                            }
                        }

                        // If imageCapture is null, the safe call skips the capture. Otherwise the
                        // result callback goes to SaveErrorHandler on the main thread, along with
                        // the target file.
                        val takePictureTask = activity.imageCapture
                        takePictureTask?.takePicture(photoOptions,
                            ContextCompat.getMainExecutor(drawingPresenter.context),
                            SaveErrorHandler(drawingPresenter, photoFile)
                        )
                    }
                } else {
                    return
                }
            }
            7 -> {
                val drawingPresenter = this.presenter ?: return

                Prefs.getInstance()
                if (!Prefs.getBoolean("IS_FIRST_SKETCH", false)) {
                    drawingPresenter.advanceSketchStep()
                    return
                }

                // The flash state is toggled first and then read back, so the camera receives the
                // new value. If cameraControl is null, only the icon changes.
                drawingPresenter.flashStatus.set(!drawingPresenter.flashStatus.get())
                val drawingView = drawingPresenter.view as DrawingActivity

                if (drawingPresenter.flashStatus.get()) {
                    drawingView.cameraControl?.setFlash(true)
                } else {
                    drawingView.cameraControl?.setFlash(false)
                }
            }
            8 -> {
                val drawingPresenter = this.presenter ?: return

                Prefs.getInstance()
                if (!Prefs.getBoolean("IS_FIRST_SKETCH", false)) {
                    drawingPresenter.advanceSketchStep()
                    return
                }

                // ivFlip tap resets the sticker through the activity's own binding, not through
                // this instance's views.
                val drawingActivity = drawingPresenter.view as DrawingActivity
                val binding = drawingActivity.mBinding as DrawingBinding

                binding.sticker.reset()
            }
            9 -> {
                val drawingPresenter = this.presenter
                if (drawingPresenter != null) {
                    // Toggling isShowSticker fires slot 5, which swaps the show/hide icon and the
                    // sticker's visibility on the next pass.
                    drawingPresenter.isShowSticker.set(!drawingPresenter.isShowSticker.get())
                }
            }
        }
    }

    /**
     * Only variable id 5, the presenter, is accepted. Storing it sets bit 256, so the next pass
     * re-registers every observable on the new presenter and reattaches the seek listener; any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        var variableSet: Boolean
        if (5 == variableId) {
            this.presenter = obj as DrawingPresenter?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 256
            }
            notifyPropertyChanged(5)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Public entry point: mapBindings walks the view tree into a 36-slot array using the layout's
     * tags and the id table below, then the private constructor casts each slot.
     */
    constructor(view: View)
            : this(view, ViewDataBinding.mapBindings(null, view, 36, null, sViewsWithIds))
    /**
     * Holds the table shared by every instance of this binding.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps views found by id to array slots 19 through 35. Slots 0 through 18 are filled
            // from the layout's binding tags, which init clears afterwards.
            sViewsWithIds.put(R.id.shimmer, 19)
            sViewsWithIds.put(R.id.vSticker, 20)
            sViewsWithIds.put(R.id.vLock, 21)
            sViewsWithIds.put(R.id.rlTipLock, 22)
            sViewsWithIds.put(R.id.animationView, 23)
            sViewsWithIds.put(R.id.vRecord, 24)
            sViewsWithIds.put(R.id.rlTipRecord, 25)
            sViewsWithIds.put(R.id.vTakePhoto, 26)
            sViewsWithIds.put(R.id.rlTipTakePhoto, 27)
            sViewsWithIds.put(R.id.vFlash, 28)
            sViewsWithIds.put(R.id.rlTipFlash, 29)
            sViewsWithIds.put(R.id.vFlip, 30)
            sViewsWithIds.put(R.id.rlTipFlip, 31)
            sViewsWithIds.put(R.id.llOpacity, 32)
            sViewsWithIds.put(R.id.vOpacity, 33)
            sViewsWithIds.put(R.id.rlTipOpacity, 34)
            sViewsWithIds.put(R.id.rlBanner, 35)
        }
    }
}
